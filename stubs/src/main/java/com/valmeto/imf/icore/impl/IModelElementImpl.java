// Stand-in for the IMF framework: a metamodel element with its annotations.
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IModelElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class IModelElementImpl implements IModelElement {

    private final List<IObjectImpl> annotations = new ArrayList<>();

    void addAnnotation(IObjectImpl annotation) {
        annotations.add(annotation);
    }

    public List<IObjectImpl> getAnnotations() {
        return Collections.unmodifiableList(annotations);
    }
}
