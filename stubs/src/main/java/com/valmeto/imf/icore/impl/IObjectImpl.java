// Stand-in for the IMF framework: the base of all model objects, with reflective access for the framework's own classes.
package com.valmeto.imf.icore.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.collection.IListCreator;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IReflectiveObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiPredicate;

/**
 * Generated model classes keep their values in their own fields and override the reflective methods; the
 * framework's own classes keep theirs in a map by property.
 */
public abstract class IObjectImpl implements IObjectInternal {

    protected IObjectInfo iObjInfo = new IObjectInfoImpl();
    protected boolean iIsProxy;
    protected IIdentity iIdentity;

    private IClass iClass;
    private IReflectiveObject iContainer;
    private IProperty iContainmentProperty;
    private boolean resolvingProxy;
    private long internalId;
    private final Map<IProperty, Object> iValues = new HashMap<>();

    public void iSetIClass(IClass iClass) {
        this.iClass = iClass;
    }

    public IClass iGetIClass() {
        return iClass;
    }

    public boolean iIsProxy() {
        return iIsProxy;
    }

    public boolean isResolvingProxy() {
        return resolvingProxy;
    }

    /**
     * Asks the runtime's proxy resolver to load this proxy. True if the object is (now) resolved.
     */
    public boolean resolveProxyUsingCallback() {
        BiPredicate<Object, IIdentity> resolver = IMFRuntime.getInstance().getProxyResolver();
        if (iIsProxy && resolver != null) {
            resolvingProxy = true;
            try {
                iIsProxy = !resolver.test(this, iIdentity);
            } finally {
                resolvingProxy = false;
            }
        }
        return !iIsProxy;
    }

    protected void performChecksBeforeSet(long id) {
        checkResolved();
    }

    public long iGetInternalId() {
        return internalId;
    }

    public void iSetInternalId(long id) {
        performChecksBeforeSet(id);
        internalId = id;
    }

    public void iResetInternalId() {
        internalId = 0;
    }

    public IObjectInfo iGetIObjectInfo() {
        return iObjInfo;
    }

    /** This stand-in has no aggregation: objects are only contained. */
    public Object iGetAggregator() {
        return null;
    }

    public IReflectiveObject iGetContainer() {
        return iContainer;
    }

    public IProperty iGetContainmentProperty() {
        return iContainmentProperty;
    }

    public void iSetContainer(IReflectiveObject container) {
        iContainer = container;
    }

    public void iSetContainmentProperty(IProperty property) {
        iContainmentProperty = property;
    }

    public Object iGet(IProperty property) {
        checkProperty(property);
        checkResolved();
        if (property.isCollection()) {
            return iValues.computeIfAbsent(property, p -> IListCreator.createBaseList(this, p, null));
        }
        return iValues.containsKey(property) ? iValues.get(property) : ((IPropertyImpl) property).getDefaultValue();
    }

    public Object iGet(IProperty property, boolean encrypted) {
        return iGet(property);
    }

    public boolean iHasItems(IProperty property) {
        checkProperty(property);
        if (!property.isCollection()) {
            throw new IllegalArgumentException(
                    ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,
                    property.getName(), iGetIClass());
        }
        return !((List<?>) iGet(property)).isEmpty();
    }

    public void iSet(IProperty property, Object value) {
        checkProperty(property);
        checkResolved();
        checkNotCollection(property);
        Object oldValue = iGet(property);
        if (Objects.equals(oldValue, value)) {
            return;
        }
        if (((IPropertyImpl) property).isContainment()) {
            if (value != null) {
                iAdopt(this, property, value);
            }
            if (oldValue != null) {
                iRelease(oldValue);
            }
        }
        iValues.put(property, value);
        if (IMFRuntime.getInstance().isListenerActive()) {
            IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, property, oldValue, value);
        }
    }

    public void iSet(IProperty property, Object value, boolean encrypted) {
        iSet(property, value);
    }

    public void iInverseSet(IProperty property, Object value) {
        checkProperty(property);
        checkNotCollection(property);
        iValues.put(property, value);
    }

    @Override
    public String toString() {
        return iGetIClass().getQualifiedName() + '[' + hashCode() + ']';
    }

    private void checkProperty(IProperty property) {
        if (!iGetIClass().containsIProperty(property)) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    property.getName(), iGetIClass().getQualifiedName());
        }
    }

    private void checkNotCollection(IProperty property) {
        if (property.isCollection()) {
            throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class,
                    property.getName(), iGetIClass());
        }
    }

    private void checkResolved() {
        if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
        }
    }

    /**
     * Takes a child out of its old container and makes the owner its container through the property.
     */
    static void iAdopt(IReflectiveObject owner, IProperty property, Object child) {
        IObjectInternal object = (IObjectInternal) child;
        if (object.iGetAggregator() != null) {
            throw new UnsupportedOperationException(ImfMsg.getText(ImfMsg.CANNOT_MOVE_AGGREGATED_OBJECT_TO_CONTAINMENT));
        }
        IReflectiveObject oldContainer = object.iGetContainer();
        IProperty oldProperty = object.iGetContainmentProperty();
        if (oldContainer != null && !oldContainer.iIsProxy()) {
            if (oldProperty != null && oldProperty.isCollection()) {
                ((Collection<?>) oldContainer.iGet(oldProperty)).remove(object);
            } else {
                ((IObjectInternal) oldContainer).iInverseSet(oldProperty, null);
            }
        }
        object.iSetContainer(owner);
        object.iSetContainmentProperty(property);
    }

    static void iRelease(Object child) {
        ((IObjectInternal) child).iSetContainer(null);
        ((IObjectInternal) child).iSetContainmentProperty(null);
    }
}
