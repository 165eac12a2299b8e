// Stand-in for the IMF framework: the base of metamodel packages, which creates and initialises their classes.
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IModelElement;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.IProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class IPackageImpl implements IPackage {

    protected static final int IS_FIRST_CLASS = 1;
    protected static final int IS_SECOND_CLASS = 2;
    protected static final int IS_INTERNAL = 3;
    protected static final int IS_EXTERNAL = 4;
    protected static final int IS_NOT_REFERABLE = 5;
    protected static final int IS_NO = 6;
    protected static final int IS_FINALREDEFINE = 7;
    /** The default value of references: none. */
    protected static final Object DEFAULT_PROPERTY_VALUE = null;

    private final List<IClass> types = new ArrayList<>();
    private IFactory factory;
    private String name;
    private String nsPrefix;
    private String comment;
    private String version;
    private String identity;

    protected IPackageImpl(IFactory factory) {
        this.factory = factory;
    }

    public Collection<IClass> getTypes() {
        return Collections.unmodifiableList(types);
    }

    public String getName() {
        return name;
    }

    public IFactory getFactory() {
        return factory;
    }

    protected void setFactory(IFactory factory) {
        this.factory = factory;
    }

    protected void setName(String name) {
        this.name = name;
    }

    protected void setNsPrefix(String nsPrefix) {
        this.nsPrefix = nsPrefix;
    }

    protected void setComment(String comment) {
        this.comment = comment;
    }

    protected void setVersion(String version) {
        this.version = version;
    }

    protected void iSetIdentity(String identity) {
        this.identity = identity;
    }

    protected IClass createIClass(int typeId) {
        IClass iClass = new IClassImpl(this, typeId);
        types.add(iClass);
        return iClass;
    }

    protected void createIProperty(IClass iClass, int propertyId) {
        ((IClassImpl) iClass).addProperty(new IPropertyImpl(iClass, propertyId));
    }

    protected void initIClass(IClass iClass, String name, boolean isAbstract, int classKind, int referable,
            boolean isFinal, boolean isSealed, String comment, boolean isEnum, boolean isMapEntry, boolean isProxy) {
        ((IClassImpl) iClass).init(name, isAbstract, classKind == IS_FIRST_CLASS, referable == IS_EXTERNAL);
    }

    protected void initIProperty(IProperty property, Object type, String name, Object defaultValue, int lowerBound,
            int upperBound, Object subsets, boolean containment, int derived, int referable, boolean flag11,
            boolean flag12, String defaultExpression, int settable, String comment, boolean flag16, boolean flag17,
            boolean flag18, boolean flag19, boolean flag20, boolean flag21, Object tightlyCoupled) {
        ((IPropertyImpl) property).init(name, type, defaultValue, lowerBound, upperBound, containment);
    }

    protected void addAnnotationToElement(IModelElement element, IObjectImpl annotation) {
        ((IModelElementImpl) element).addAnnotation(annotation);
    }
}
