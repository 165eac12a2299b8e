// Stand-in for the IMF framework: a property of a metamodel class, created by its package.
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.annotations.constraints.impl.LengthImpl;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IPropertyInternal;

/**
 * Holds a property's metadata, which the package fills through init after construction; an upper
 * bound of -1 marks a collection, an IDatatype type marks an attribute, and getMaxLength reads a
 * LengthImpl annotation, else 0.
 */
public class IPropertyImpl extends IModelElementImpl implements IProperty, IPropertyInternal {

    private final IClass owner;
    private final int propertyId;
    private String name;
    private Object type;
    private Object defaultValue;
    private int lowerBound;
    private int upperBound;
    private boolean containment;

    IPropertyImpl(IClass owner, int propertyId) {
        this.owner = owner;
        this.propertyId = propertyId;
    }

    void init(String name, Object type, Object defaultValue, int lowerBound, int upperBound, boolean containment) {
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.containment = containment;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public String getName() {
        return name;
    }

    /** An {@link IDatatype} for attributes, an {@link IClass} for references. */
    public Object getType() {
        return type;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public int getLowerBound() {
        return lowerBound;
    }

    public int getUpperBound() {
        return upperBound;
    }

    public boolean isCollection() {
        return upperBound == -1;
    }

    public boolean isAttribute() {
        return type instanceof IDatatype;
    }

    /** True if the values of this reference are contained by the object that holds them. */
    public boolean isContainment() {
        return containment && !isAttribute();
    }

    public int getMaxLength() {
        for (IObjectImpl annotation : getAnnotations()) {
            if (annotation instanceof LengthImpl) {
                return ((LengthImpl) annotation).getMax();
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        return owner.getName() + "." + name;
    }
}
