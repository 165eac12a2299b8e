// Stand-in for the IMF framework: a metamodel class, created by its package.
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.internal.IClassInternal;
import com.valmeto.imf.icore.internal.ITypeInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IClassImpl extends IModelElementImpl implements IClass, IClassInternal, ITypeInternal {

    private final IPackage iPackage;
    private final int typeId;
    private final List<IProperty> ownProperties = new ArrayList<>();
    private IClass superClass;
    private String name;
    private boolean isAbstract;
    private boolean firstClass;
    private boolean identifiable;
    private boolean annotationClass;

    IClassImpl(IPackage iPackage, int typeId) {
        this.iPackage = iPackage;
        this.typeId = typeId;
    }

    void addProperty(IProperty property) {
        ownProperties.add(property);
    }

    void init(String name, boolean isAbstract, boolean firstClass, boolean identifiable) {
        this.name = name;
        this.isAbstract = isAbstract;
        this.firstClass = firstClass;
        this.identifiable = identifiable;
    }

    public void setAnnotationClass(boolean annotationClass) {
        this.annotationClass = annotationClass;
    }

    public void setSuperClass(IClass superClass) {
        this.superClass = superClass;
    }

    public IClass getSuperClass() {
        return superClass;
    }

    public List<IProperty> getAllProperties(boolean includeInherited) {
        List<IProperty> properties = new ArrayList<>();
        if (includeInherited && superClass != null) {
            properties.addAll(superClass.getAllProperties(true));
        }
        properties.addAll(ownProperties);
        return Collections.unmodifiableList(properties);
    }

    public List<IProperty> getAllProperties() {
        return getAllProperties(true);
    }

    public boolean containsIProperty(IProperty property) {
        return ownProperties.contains(property) || (superClass != null && superClass.containsIProperty(property));
    }

    public int getTypeId() {
        return typeId;
    }

    public IPackage getPackage() {
        return iPackage;
    }

    public String getName() {
        return name;
    }

    public String getQualifiedName() {
        return iPackage.getQualifiedName() + "." + name;
    }

    public boolean isAbstract() {
        return isAbstract;
    }

    public boolean isFirstClass() {
        return firstClass;
    }

    public boolean isIdentifiableClass() {
        return identifiable;
    }

    /** A class is never a primitive: primitives are datatypes. */
    public boolean isPrimitive() {
        return false;
    }

    public boolean isAnnotationClass() {
        return annotationClass;
    }

    public Object create() {
        return iPackage.getFactory().create(this);
    }

    @Override
    public String toString() {
        return getQualifiedName();
    }
}
