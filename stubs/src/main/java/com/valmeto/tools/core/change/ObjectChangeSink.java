// Stand-in for the workflow designer: the record of the changes of one edit, for undo and saving.
package com.valmeto.tools.core.change;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.utils.ObjectUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ObjectChangeSink {

    private final ObjectUtils.CascadeType cascadeType;
    private final List<Map.Entry<Object, IProperty>> changes = new ArrayList<>();

    /**
     * @param cascadeType the flag that the edit sets on the changed objects and their containers
     */
    public ObjectChangeSink(ObjectUtils.CascadeType cascadeType) {
        this.cascadeType = cascadeType;
    }

    public ObjectUtils.CascadeType getCascadeType() {
        return cascadeType;
    }

    /**
     * @param property the changed property, or null if it is not known
     */
    public void addObjectChange(Object object, IProperty property) {
        changes.add(new AbstractMap.SimpleImmutableEntry<>(object, property));
    }

    /** Each change in the order it was given: the object and its property. */
    public List<Map.Entry<Object, IProperty>> getChanges() {
        return Collections.unmodifiableList(changes);
    }
}
