// Stand-in for the IMF framework: the list of a collection property, which keeps the container of contained elements.
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.collection.IMFAbstractList;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IReflectiveObject;

import java.util.ArrayList;
import java.util.List;

public class IMFBaseList<E> extends IMFAbstractList<E> {

    private final List<E> elements = new ArrayList<>();
    private final IReflectiveObject owner;
    private final IProperty property;
    private final boolean containment;

    public IMFBaseList(Object owner, IProperty property) {
        this.owner = (IReflectiveObject) owner;
        this.property = property;
        this.containment = ((IPropertyImpl) property).isContainment();
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, E element) {
        if (containment) {
            // adopting takes the element out of this list too if it is already here
            int oldIndex = elements.indexOf(element);
            IObjectImpl.iAdopt(owner, property, element);
            if (oldIndex >= 0 && oldIndex < index) {
                index--;
            }
        }
        elements.add(index, element);
        modCount++;
    }

    @Override
    public E remove(int index) {
        E element = elements.remove(index);
        if (containment && ((IObjectInternal) element).iGetContainer() == owner) {
            IObjectImpl.iRelease(element);
        }
        modCount++;
        return element;
    }

    @Override
    public E set(int index, E element) {
        E old = remove(index);
        add(Math.min(index, size()), element);
        return old;
    }
}
