/*
 * Models one piece of email content with three string properties and a list of nested contents of
 * the same type. The strings are kept non-null: they start empty, and both the setters and
 * iInverseSet turn null into an empty string. The list is created lazily on first access and bound
 * to the SUB_CONTENTS property. Typed accessors refuse to work on a proxy that cannot be resolved.
 * The reflective iGet, iSet, iInverseSet and iHasItems check the property against this object's
 * class and then dispatch on its id. The nested list can be changed only through the list object
 * itself, because the reflective setters reject it. initIProperties must run before the
 * descriptors it fills are used.
 */
package com.valmeto.metadata.common.task.notification.email.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.collection.IListCreator;
import com.valmeto.imf.icore.collection.IMFAbstractList;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.metadata.common.task.notification.email.EmailContent;
import com.valmeto.metadata.common.task.notification.email.EmailIPackage;

import java.util.List;

/**
 * Email Content implementation.
 */
public class EmailContentImpl extends IObjectImpl implements EmailContent {

  private static final long serialVersionUID = -8653115362457237819L;

  protected String content;

  protected String mimeType;

  protected String url;

  /**
   * Stays null until getSubContents first runs; hasSubContents treats null as empty rather than
   * creating the list.
   */
  protected IMFAbstractList<EmailContent> subContents;

  public EmailContentImpl() {
    // Starting from empty strings lets each setter call equals on the current value without a null
    // check.
    this.content = "";
    this.mimeType = "";
    this.url = "";
    assert iObjInfo != null;
    // Binds the instance to its class descriptor, which each reflective method checks properties
    // against.
    this.iSetIClass(EmailIPackage.I_INSTANCE.getEmailContentIClass());
  }

  /**
   * Gets the value of the serializable property content.
   */
  public String getContent() {
    // Reads are allowed on a real object, on a proxy that is being resolved, or on a proxy that
    // the callback resolves now.
    if (!this.iIsProxy() || this.isResolvingProxy() || this.resolveProxyUsingCallback() == true) {
      return(this.content);
    }
    else {
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
  }

  /**
   * Sets the value of the serializable property content.
   */
  public void setContent(String val) {
    // If the property new value is the same as the old value, return
    if (this.content.equals(val)) {
      // The equality test runs before the proxy check and compares against the raw argument, so an
      // equal value returns at once even on an unresolved proxy. Null never matches: with content
      // "" and val null, the method continues, stores "" and fires an event whose old and new
      // values are both "".
      return;
    }
    // Check if the object is a proxy
    if (!this.iIsProxy() || this.isResolvingProxy() || this.resolveProxyUsingCallback() == true) {
      // Set the property
      String oldVal = this.content;
      if (null == val) {
        val = "";
      }
      this.content = val;
      // Notify the listeners
      if (IMFRuntime.getInstance().isListenerActive()) {
        // The old value is captured before the write, so listeners receive both values.
        IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, EmailContent.Properties.CONTENT, oldVal, val);
      }
    }
    else {
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
  }

  /**
   * Gets the value of the serializable property mimeType.
   */
  public String getMimeType() {
    if (!this.iIsProxy() || this.isResolvingProxy() || this.resolveProxyUsingCallback() == true) {
      return(this.mimeType);
    }
    else {
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
  }

  /**
   * Sets the value of the serializable property mimeType.
   */
  public void setMimeType(String val) {
    // If the property new value is the same as the old value, return
    if (this.mimeType.equals(val)) {
      // Follows the same pattern as setContent: early return on an equal value, null stored as an
      // empty string, and an event only while listening is active.
      return;
    }
    // Check if the object is a proxy
    if (!this.iIsProxy() || this.isResolvingProxy() || this.resolveProxyUsingCallback() == true) {
      // Set the property
      String oldVal = this.mimeType;
      if (null == val) {
        val = "";
      }
      this.mimeType = val;
      // Notify the listeners
      if (IMFRuntime.getInstance().isListenerActive()) {
        IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, EmailContent.Properties.MIME_TYPE, oldVal, val);
      }
    }
    else {
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
  }

  /**
   * Gets the value of the serializable property url.
   */
  public String getUrl() {
    if (!this.iIsProxy() || this.isResolvingProxy() || this.resolveProxyUsingCallback() == true) {
      return(this.url);
    }
    else {
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
  }

  /**
   * Sets the value of the serializable property url.
   */
  public void setUrl(String val) {
    // If the property new value is the same as the old value, return
    if (this.url.equals(val)) {
      // Same pattern as setContent; url therefore never holds null after this setter runs.
      return;
    }
    // Check if the object is a proxy
    if (!this.iIsProxy() || this.isResolvingProxy() || this.resolveProxyUsingCallback() == true) {
      // Set the property
      String oldVal = this.url;
      if (null == val) {
        val = "";
      }
      this.url = val;
      // Notify the listeners
      if (IMFRuntime.getInstance().isListenerActive()) {
        IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, EmailContent.Properties.URL, oldVal, val);
      }
    }
    else {
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
  }

  /**
   * Checks if the object contains sub-contents.
   */
  public boolean hasSubContents() {
    if (!this.iIsProxy() || this.isResolvingProxy() || this.resolveProxyUsingCallback() == true) {
      // A null list counts as having no sub-contents, so this check never creates the list.
      return((subContents != null) && (subContents.size() > 0));
    }
    else {
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
  }

  /**
   * Returns a reference to the collection of sub_contents.
   */
  public List<EmailContent> getSubContents() {
    // Throw an exception if this is a proxy and has not been resolved
    if (this.iIsProxy() && !this.isResolvingProxy() && !this.resolveProxyUsingCallback()) {
      // The condition is the negation of the gate used by the other accessors, so the same objects
      // are refused.
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
    // Create the collection lazily on first access
    if (subContents == null) {
      // The list is bound to this object and SUB_CONTENTS and gets a null class argument; later
      // calls return this same instance, so edits made through it change the property.
      subContents = IListCreator.createBaseList(this, EmailContent.Properties.SUB_CONTENTS, (IClass) null);
    }
    return(subContents);
  }

  /**
   * Not exposed as public. Replaces the contents of the collection.
   */
  private void setSubContents(List<EmailContent> val) {
    // Goes through getSubContents, so the proxy gate applies and the list exists; it is then
    // cleared and refilled in place, and the same list object stays in use.
    List<EmailContent> col = this.getSubContents();
    // clear the existing collection
    col.clear();
    // add the new collection
    col.addAll(val);
  }

  /**
   * Boxed so that an unset id (null) can be told apart from a stored one.
   */
  protected Long iInternalId;

  public long iGetInternalId() {
    // An unset id reads as 0, so a stored id of 0 and an unset id look the same to callers.
    return(iInternalId != null ? iInternalId : 0);
  }

  public void iSetInternalId(long id) {
    // Check for any static inconsistencies
    performChecksBeforeSet(id);
    // performChecksBeforeSet runs first, so if it throws, the previous id is kept.
    iInternalId = new Long(id);
  }

  public void iResetInternalId() {
    // Returns to the unset state, which iGetInternalId reports as 0.
    iInternalId = null;
  }

  public IObjectInfo iGetIObjectInfo() {
    return(iObjInfo);
  }

  /**
   * There is no superclass fallback: only the four ids of this class are answered, and any other
   * id reaches the trailing exception. Each branch goes through its getter, so an unresolved proxy
   * fails there, and the sub-contents branch creates the list if it is absent.
   */
  public Object iGet(IProperty p) {
    // Check if the passed property is valid
    if(this.iGetIClass().containsIProperty(p) == false) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass().getQualifiedName()});
    }
    switch(((IPropertyInternal) p).getPropertyId()) {
      case EmailIPackageImpl.EMAIL_CONTENT__CONTENT:
        return(getContent());
      case EmailIPackageImpl.EMAIL_CONTENT__MIME_TYPE:
        return(getMimeType());
      case EmailIPackageImpl.EMAIL_CONTENT__URL:
        return(getUrl());
      case EmailIPackageImpl.EMAIL_CONTENT__SUB_CONTENTS:
        return(getSubContents());
    }
    // Raise exception - should never come here
    throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass()});
  }

  /**
   * encrypted is not consulted; the reads match iGet(IProperty).
   */
  public Object iGet(IProperty p, boolean encrypted) {
    // Check if the passed property is valid
    if(this.iGetIClass().containsIProperty(p) == false) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass().getQualifiedName()});
    }
    switch(((IPropertyInternal) p).getPropertyId()) {
      case EmailIPackageImpl.EMAIL_CONTENT__CONTENT:
        return(getContent());
      case EmailIPackageImpl.EMAIL_CONTENT__MIME_TYPE:
        return(getMimeType());
      case EmailIPackageImpl.EMAIL_CONTENT__URL:
        return(getUrl());
      case EmailIPackageImpl.EMAIL_CONTENT__SUB_CONTENTS:
        return(getSubContents());
    }
    // Raise exception - should never come here
    throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass()});
  }
  
  /**
   * SUB_CONTENTS is the only id answered; the string properties pass the membership check but then
   * fail as non-collections.
   */
  public boolean iHasItems(IProperty iProperty) {
    // Check if the passed property is valid
    if (this.iGetIClass().containsIProperty(iProperty) == false) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), this.iGetIClass().getQualifiedName()});
    }
    if (this.iIsProxy() == false || this.isResolvingProxy() || this.resolveProxyUsingCallback() == true) {
      switch(((IPropertyInternal)iProperty).getPropertyId()) {
        case EmailIPackageImpl.EMAIL_CONTENT__SUB_CONTENTS:
          return(hasSubContents());
      }
      // Only collection properties support this call
      throw new IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), this.iGetIClass()});
    }
    else {
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
  }
  
  /**
   * String properties go through their setters, so null normalisation and events apply, and a
   * non-String value fails on the cast. The list cannot be replaced this way; callers edit it
   * through getSubContents.
   */
  public void iSet(IProperty p, Object val) {
    // Check if the passed property is valid
    if (this.iGetIClass().containsIProperty(p) == false) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass().getQualifiedName()});
    }
    switch(((IPropertyInternal) p).getPropertyId()) {
      case EmailIPackageImpl.EMAIL_CONTENT__CONTENT:
        this.setContent((String) val);
        break;
      case EmailIPackageImpl.EMAIL_CONTENT__MIME_TYPE:
        this.setMimeType((String) val);
        break;
      case EmailIPackageImpl.EMAIL_CONTENT__URL:
        this.setUrl((String) val);
        break;
      case EmailIPackageImpl.EMAIL_CONTENT__SUB_CONTENTS:
        throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, new Object[] {p.getName(), this.iGetIClass()});
      default:
        throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass()});
    }
  }

  /**
   * Dispatch is identical to iSet(IProperty, Object); encrypted is not used.
   */
  public void iSet(IProperty p, Object val, boolean encrypted) {
    // Check if the passed property is valid
    if (this.iGetIClass().containsIProperty(p) == false) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass().getQualifiedName()});
    }
    switch(((IPropertyInternal) p).getPropertyId()) {
      case EmailIPackageImpl.EMAIL_CONTENT__CONTENT:
        this.setContent((String) val);
        break;
      case EmailIPackageImpl.EMAIL_CONTENT__MIME_TYPE:
        this.setMimeType((String) val);
        break;
      case EmailIPackageImpl.EMAIL_CONTENT__URL:
        this.setUrl((String) val);
        break;
      case EmailIPackageImpl.EMAIL_CONTENT__SUB_CONTENTS:
        throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, new Object[] {p.getName(), this.iGetIClass()});
      default:
        throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass()});
    }
  }

  /**
   * Writes the fields directly with the setters' null-to-empty rule, but with no proxy check,
   * equality shortcut or listener event; the list is rejected here as well.
   */
  public void iInverseSet(IProperty p, Object val) {
    // Check if the passed property is valid
    if(this.iGetIClass().containsIProperty(p) == false) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass().getQualifiedName()});
    }
    switch(((IPropertyInternal)p).getPropertyId()) {
      case EmailIPackageImpl.EMAIL_CONTENT__CONTENT:
        this.content = (null == val) ? "" : (String) val;
        break;
      case EmailIPackageImpl.EMAIL_CONTENT__MIME_TYPE:
        this.mimeType = (null == val) ? "" : (String) val;
        break;
      case EmailIPackageImpl.EMAIL_CONTENT__URL:
        this.url = (null == val) ? "" : (String) val;
        break;
      case EmailIPackageImpl.EMAIL_CONTENT__SUB_CONTENTS:
        throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, new Object[] {p.getName(), this.iGetIClass()});
      default:
        throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass()});
    }
  }

  public String toString() {
    StringBuilder buffer = new StringBuilder();
    // The text is the interface name plus hashCode(); no property values are included.
    buffer.append("com.valmeto.metadata.common.task.notification.email.EmailContent").append('[');
    buffer.append(this.hashCode());
    buffer.append(']');
    return(buffer.toString());
  }


  public static void initIProperties() {

    // Each descriptor is looked up by its id in the class's property list. All four must be
    // assigned before the setters fire events or getSubContents creates the list, since both pass
    // these descriptors on.
    EmailContent.Properties.CONTENT = EmailIPackage.I_INSTANCE.getEmailContentIClass().getAllProperties(true).get(EmailIPackageImpl.EMAIL_CONTENT__CONTENT);

    EmailContent.Properties.MIME_TYPE = EmailIPackage.I_INSTANCE.getEmailContentIClass().getAllProperties(true).get(EmailIPackageImpl.EMAIL_CONTENT__MIME_TYPE);

    EmailContent.Properties.URL = EmailIPackage.I_INSTANCE.getEmailContentIClass().getAllProperties(true).get(EmailIPackageImpl.EMAIL_CONTENT__URL);

    EmailContent.Properties.SUB_CONTENTS = EmailIPackage.I_INSTANCE.getEmailContentIClass().getAllProperties(true).get(EmailIPackageImpl.EMAIL_CONTENT__SUB_CONTENTS);
  }
}
