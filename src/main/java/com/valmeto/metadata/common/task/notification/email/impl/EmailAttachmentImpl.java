/*
 * Implements the attachment model object, which holds one file path string and exposes it through
 * typed accessors and through generic property-id dispatch (iGet, iSet, iInverseSet, iHasItems).
 * The typed accessors refuse to run on an unresolved proxy unless resolution is already under way
 * or the resolve callback succeeds. The setter skips equal values, maps null to empty and reports
 * changes to the runtime change listener when one is active. iInverseSet writes the field directly
 * with no proxy check and no notification. initIProperties fills the interface's FILE_PATH
 * descriptor from the package's property list.
 */
package com.valmeto.metadata.common.task.notification.email.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.task.notification.email.EmailAttachment;
import com.valmeto.metadata.common.task.notification.email.EmailIPackage;

/**
 * <p>
 * Email Attachment represents an attachment that could be a file
 * </p>
 *
 */
public class EmailAttachmentImpl extends IObjectImpl implements EmailAttachment {

    private static final long serialVersionUID = -3795863159687167544L;

    /**
     * Starts as empty rather than null, and every write in this class maps null to empty, so the
     * equals call in setFilePath always has a non-null receiver.
     */
    protected String filePath = "";
    /**
     * Boxed so that null can mean no id has been assigned; iGetInternalId reports that state as 0.
     */
    protected Long iInternalId;

    /**
     * Constructor for class EmailAttachmentImpl
     */
    public EmailAttachmentImpl() {
        super();
        assert this.iObjInfo != null;
        // Binds the instance to the attachment class descriptor, which the generic accessors below
        // use through iGetIClass to validate properties.
        super.iSetIClass(EmailIPackage.I_INSTANCE.getEmailAttachmentIClass());
    }

    // Getters and Setters
    public String getFilePath() {
        if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[]{});
        }
        return filePath;
    }

    public void setFilePath(String filePath) {
        // Equality is tested before the proxy check, so setting the current value returns silently
        // even on an unresolved proxy; null never counts as equal here and goes on to be stored as
        // empty.
        if (this.filePath.equals(filePath)) {
            return;
        }
        if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[]{});
        }
        String oldVal = this.filePath;
        // For example, setFilePath(null) on a path of a.txt stores an empty string and reports
        // a.txt as the old value and an empty string as the new one.
        this.filePath = filePath == null ? "" : filePath;
        // Notification happens only after the field is updated, and only while the runtime
        // listener is active, passing the FILE_PATH descriptor with the old and new values.
        if (IMFRuntime.getInstance().isListenerActive()) {
            IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, EmailAttachment.Properties.FILE_PATH,
                    oldVal, this.filePath);
        }
    }

    public long iGetInternalId() {
        // An unset id reads as 0, so this getter cannot tell an unset id from an explicit id of 0.
        return iInternalId != null ? iInternalId : 0L;
    }

    public void iSetInternalId(long id) {
        // The inherited check runs before the id is stored, so if it throws, the previous id is
        // kept.
        this.performChecksBeforeSet(id);
        iInternalId = Long.valueOf(id);
    }

    public void iResetInternalId() {
        // Returns the id to the unset state, so iGetInternalId reports 0 again.
        iInternalId = null;
    }

    public IObjectInfo iGetIObjectInfo() {
        return iObjInfo;
    }

    public Object iGet(final IProperty iProperty) {
        // Membership in this instance's class is checked first, so a property from another class
        // fails here, with the qualified class name in the message, before the cast to
        // IPropertyInternal.
        if (!iGetIClass().containsIProperty(iProperty)) {
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{iProperty.getName(), iGetIClass().getQualifiedName()});
        } else {
            // File path is the only id handled, so any other id that passes the membership check
            // reaches the default error.
            switch (((IPropertyInternal) iProperty).getPropertyId()) {
                case EmailIPackageImpl.EMAIL_ATTACHMENT__FILE_PATH:
                    return this.getFilePath();
                default:
                    throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{
                            iProperty.getName(), this.iGetIClass()});
            }
        }
    }

    /**
     * The encrypted flag is not read; this overload behaves exactly like iGet without it.
     */
    public Object iGet(final IProperty iProperty, final boolean encrypted) {
        if (!iGetIClass().containsIProperty(iProperty)) {
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{iProperty.getName(), iGetIClass().getQualifiedName()});
        } else {
            switch (((IPropertyInternal) iProperty).getPropertyId()) {
                case EmailIPackageImpl.EMAIL_ATTACHMENT__FILE_PATH:
                    return this.getFilePath();
                default:
                    throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[]{
                            iProperty.getName(), this.iGetIClass()});
            }
        }
    }

    public boolean iHasItems(final IProperty iProperty) {
        if (!iGetIClass().containsIProperty(iProperty)) {
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{iProperty.getName(), iGetIClass().getQualifiedName()});
        } else {
            // The proxy check runs before the switch, so on an unresolved proxy this throws
            // UnresolvedProxyException instead of the non-collection error.
            if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
                throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT, new Object[]{});
            }
            // Every property ends in the default branch because the only property, filePath, is
            // not a collection.
            switch (((IPropertyInternal) iProperty).getPropertyId()) { // 0 - filePath
                default:
                    throw new com.valmeto.core.exception.IllegalArgumentException(
                            ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,
                            new Object[]{iProperty.getName(), this.iGetIClass()});
            }
        }
    }

    public void iSet(final IProperty iProperty, final Object newValue) {
        if (!iGetIClass().containsIProperty(iProperty)) {
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{iProperty.getName(), iGetIClass().getQualifiedName()});
        } else {
            // Goes through setFilePath, so the equality shortcut, proxy check, null mapping and
            // change notification all apply; a value that is not a String fails the cast with
            // ClassCastException.
            switch (((IPropertyInternal) iProperty).getPropertyId()) {
                case EmailIPackageImpl.EMAIL_ATTACHMENT__FILE_PATH:
                    this.setFilePath((String) newValue);
                    return;
                default:
                    throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{
                            iProperty.getName(), this.iGetIClass()});
            }
        }
    }

    /**
     * Same as the two-argument iSet; the encrypted flag is not read.
     */
    public void iSet(final IProperty iProperty, final Object newValue, final boolean encrypted) {
        if (!iGetIClass().containsIProperty(iProperty)) {
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{iProperty.getName(), iGetIClass().getQualifiedName()});
        } else {
            switch (((IPropertyInternal) iProperty).getPropertyId()) {
                case EmailIPackageImpl.EMAIL_ATTACHMENT__FILE_PATH:
                    this.setFilePath((String) newValue);
                    return;
                default:
                    throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{
                            iProperty.getName(), this.iGetIClass()});
            }
        }
    }

    public void iInverseSet(final IProperty iProperty, final Object newValue) {
        if (!iGetIClass().containsIProperty(iProperty)) {
            throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                    new Object[]{iProperty.getName(), iGetIClass().getQualifiedName()});
        } else {
            switch (((IPropertyInternal) iProperty).getPropertyId()) {
                case EmailIPackageImpl.EMAIL_ATTACHMENT__FILE_PATH:
                    // Writes the field directly and skips the proxy check, the equality shortcut
                    // and the change listener, but still maps null to empty.
                    this.filePath = newValue == null ? "" : (String) newValue;
                    return;
                default:
                    throw new com.valmeto.core.exception.IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{
                            iProperty.getName(), this.iGetIClass()});
            }
        }
    }

    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder();
        buffer.append("com.valmeto.metadata.common.task.notification.email.EmailAttachment");
        buffer.append('[');
        // Only the type name and hashCode appear in the text; the file path is not included.
        buffer.append(this.hashCode());
        buffer.append(']');
        return buffer.toString();
    }

    public static void initIProperties() {
        // Uses the package id as the lookup key into the class's full property list; this is
        // called from the static block of EmailAttachment.Properties, so FILE_PATH stays null
        // until that nested class is initialised.
        Properties.FILE_PATH = EmailIPackage.I_INSTANCE.getEmailAttachmentIClass().getAllProperties(true).get(EmailIPackageImpl.EMAIL_ATTACHMENT__FILE_PATH);
    }
}
