/*
 * Base implementation for contact-details objects in the notification metadata model, giving
 * reflective get, set and has-items access by property descriptor. Each reflective accessor first
 * checks that the property belongs to the object's IClass, then switches on the property's numeric
 * id. The switches have no case labels, which matches the zero feature count the package gives
 * this class, so every property that passes the membership check still throws. The only state held
 * here is an optional internal id; the object info and IClass come from IObjectImpl.
 */
package com.valmeto.metadata.common.task.notification.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.task.notification.ContactDetails;

/**
 * Abstract, so only subclasses are instantiated; the factory in this package has no branch for
 * this type's id.
 */
public abstract class ContactDetailsImpl extends IObjectImpl implements ContactDetails {

   
    /**
     * Boxed so that null can mean "no id assigned", separate from any real long value.
     */
    protected  Long iInternalId;


    public ContactDetailsImpl() {
        super();
    }

    /**
     * Unboxes the stored id, or returns 0 when none is set; e.g. after iResetInternalId this
     * returns 0, the same as an explicitly stored 0.
     */
    public long iGetInternalId() {
        return (iInternalId != null) ? iInternalId.longValue() : 0;
    }

    public void iSetInternalId(long internalId) {
        // Runs before the field changes, so any exception it raises leaves the previous id in
        // place.
        performChecksBeforeSet(internalId);
        iInternalId = new Long(internalId);
    }

    public void iResetInternalId() {
        // Returns the object to the unassigned state that iGetInternalId reports as 0.
        iInternalId = null;
    }

    public IObjectInfo iGetIObjectInfo() {
        // Hands back the info object kept by IObjectImpl; nothing is copied here.
        return iObjInfo;
    }

    //------------------ Getters -------------------//
    public Object iGet(IProperty property) {
        //Checklets : check the existence of the property in the intended class, throwing appropriate messages if the property does not exist.
        if (!iGetIClass().containsIProperty(property)) {
            // The membership failure reports the class's qualified name, while the switch's
            // default branch below passes the IClass object itself.
            throw new com.valmeto.core.exception.IllegalArgumentException(
                    ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class
                    , new Object[]{property.getName(), iGetIClass().getQualifiedName()});
        }
        switch (((IPropertyInternal) property).getPropertyId()) {
        default:

            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class
                    , new Object[]{property.getName(), iGetIClass()});
        }
    }

    /**
     * Follows the same two steps as iGet(IProperty): membership check, then a switch that only
     * throws.
     */
    public Object iGet(IProperty property, boolean encrypted) {
        if (!iGetIClass().containsIProperty(property)) {
            throw new com.valmeto.core.exception.IllegalArgumentException(
                    ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class
                    , new Object[]{property.getName(), iGetIClass().getQualifiedName()});
        }
        switch (((IPropertyInternal) property).getPropertyId()) {
        default:

            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class
                    , new Object[]{property.getName(), iGetIClass()});
        }
    }

    public boolean iHasItems(IProperty property) {
        if (!iGetIClass().containsIProperty(property)) {
            throw new com.valmeto.core.exception.IllegalArgumentException(
                    ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class
                    , new Object[]{property.getName(), iGetIClass().getQualifiedName()});
        }
        // Short-circuit order matters: the callback resolution is tried only for a proxy that is
        // not already resolving, and the call fails if that resolution returns false.
        if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[]{});
        }
        switch (((IPropertyInternal) property).getPropertyId()) {
        default:

            // Reached for every member property, reported with the message for calling has-items
            // on a non-collection property.
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class
                    , new Object[]{property.getName(), iGetIClass()});
        }
    }

    //------------------ Setters -------------------//
    public void iSet(IProperty property, Object newValue) {
        // Same membership check as the getters; failure uses the "could not retrieve" message even
        // though this is a setter.
        if (!iGetIClass().containsIProperty(property)) {
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class
                    , new Object[]{property.getName(), iGetIClass().getQualifiedName()});
        }

        switch (((IPropertyInternal) property).getPropertyId()) {
        default:

            // Unlike the getters, the default branch here uses the "could not set" message.
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class
                    , new Object[]{property.getName(), iGetIClass()});
        }
    }

    public void iSet(IProperty property, Object newValue, boolean encrypted) {
        if (!iGetIClass().containsIProperty(property)) {
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class
                    , new Object[]{property.getName(), iGetIClass().getQualifiedName()});
        }

        switch (((IPropertyInternal) property).getPropertyId()) {
        default:

            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class
                    , new Object[]{property.getName(), iGetIClass()});
        }
    }

    /**
     * Same check-then-switch shape as iSet, so any inverse update also ends in an exception.
     */
    public void iInverseSet(IProperty property, Object newValue) {
        if (!iGetIClass().containsIProperty(property)) {
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class
                    , new Object[]{property.getName(), iGetIClass().getQualifiedName()});
        }

        switch (((IPropertyInternal) property).getPropertyId()) {
        default:

            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class
                    , new Object[]{property.getName(), iGetIClass()});
        }
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Builds the interface's qualified name followed by the hash code in brackets, e.g.
        // "...ContactDetails[12345]"; no property values appear.
        StringBuilder sb = new StringBuilder();
        sb.append("com.valmeto.metadata.common.task.notification.ContactDetails").append('[');
        sb.append(hashCode());
        sb.append(']');
        return sb.toString();
    }
}
