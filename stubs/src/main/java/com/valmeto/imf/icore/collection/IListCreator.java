// Stand-in for the IMF framework: creates the lists of collection properties.
package com.valmeto.imf.icore.collection;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IMFBaseList;

public final class IListCreator {

    private IListCreator() {
    }

    /**
     * A list of the owner's property; for a containment property it sets and clears the container of the
     * elements added and removed.
     */
    public static <T> IMFAbstractList<T> createBaseList(Object owner, IProperty property, IClass elementType) {
        return new IMFBaseList<>(owner, property);
    }
}
