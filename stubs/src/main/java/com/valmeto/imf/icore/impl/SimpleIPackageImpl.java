// Stand-in for the IMF framework: the base of the framework's and the designer's own packages, with their factory.
package com.valmeto.imf.icore.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.exception.InstantiationException;
import com.valmeto.imf.icore.internal.IClassInternal;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * A package that defines its classes in its constructor and registers itself with the runtime.
 */
public abstract class SimpleIPackageImpl extends IPackageImpl {

    protected static final IDatatype BOOLEAN = new IDatatypeImpl(1, "boolean");
    protected static final IDatatype INTEGER = new IDatatypeImpl(2, "integer");

    private final String qualifiedName;
    private final Map<IClass, Supplier<?>> creators = new HashMap<>();

    protected SimpleIPackageImpl(String qualifiedName) {
        super(null);
        this.qualifiedName = qualifiedName;
        setName(qualifiedName.substring(qualifiedName.lastIndexOf('.') + 1));
        iSetIdentity(qualifiedName);
        setFactory(new SimpleIFactory());
        IMFRuntime.getInstance().registerPackage(this);
    }

    public String getQualifiedName() {
        return qualifiedName;
    }

    /**
     * @param creator makes an instance for the factory; null for a class without instances of its own
     */
    protected IClass defineClass(String name, IClass superClass, boolean isAbstract, boolean firstClass,
            Supplier<?> creator) {
        IClass iClass = createIClass(getTypes().size());
        if (superClass != null) {
            ((IClassInternal) iClass).setSuperClass(superClass);
        }
        initIClass(iClass, name, isAbstract, firstClass ? IS_FIRST_CLASS : IS_SECOND_CLASS,
                firstClass ? IS_EXTERNAL : IS_INTERNAL, false, false, "", false, false, false);
        if (creator != null) {
            creators.put(iClass, creator);
        }
        return iClass;
    }

    /**
     * @param upperBound 1, or -1 for a collection
     */
    protected void defineProperty(IClass iClass, String name, Object type, int upperBound, boolean containment) {
        int id = iClass.getAllProperties(true).size();
        Object defaultValue = type == ICoreDatatypes.I_STRING ? "" : type == BOOLEAN ? Boolean.FALSE
                : type == INTEGER ? Integer.valueOf(0) : DEFAULT_PROPERTY_VALUE;
        createIProperty(iClass, id);
        initIProperty(iClass.getAllProperties(true).get(id), type, name, defaultValue, 0, upperBound, null,
                containment, IS_NO, IS_INTERNAL, false, false, "", IS_FINALREDEFINE, "", false, false, false, false,
                false, false, null);
    }

    private final class SimpleIFactory extends IFactoryImpl {

        @SuppressWarnings("unchecked")
        public <T> T create(IClass iClass) {
            Supplier<?> creator = creators.get(iClass);
            if (creator == null) {
                throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, iClass.getName());
            }
            return (T) creator.get();
        }

        /** The framework's own classes are never loaded lazily, so they have no proxies. */
        public <T> T createProxy(IClass iClass, IIdentity identity) {
            throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, iClass.getName());
        }

        public IPackage getPackage() {
            return SimpleIPackageImpl.this;
        }
    }
}
