/*
 * Models email contact details as a metadata object that adds one contained emailAddress value to
 * the inherited contact details. Typed access goes through getEmailAddress and setEmailAddress,
 * which refuse to work on a proxy that cannot be resolved. The reflective iGet, iSet, iInverseSet
 * and iHasItems first check that the property belongs to this object's class. They then hand
 * properties with a negative id to the superclass and route this class's own id to the typed
 * accessors or the field. The setter keeps containment consistent: it detaches the new value from
 * its previous owner, links it back to this object, unlinks the old value and tells change
 * listeners of the swap. initIProperties must run before setEmailAddress is called, because the
 * setter reads the EMAIL_ADDRESS descriptor it fills.
 */
package com.valmeto.metadata.common.task.notification.email.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IDelegatedObject;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.imf.icore.internal.IReflectiveObject;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.task.notification.email.EmailIPackage;
import com.valmeto.metadata.common.task.notification.impl.ContactDetailsImpl;

import java.util.Collection;

/**
 * Email Contact Details implementation.
 */
public class EmailContactDetailsImpl extends ContactDetailsImpl implements EmailContactDetails {

  private static final long serialVersionUID = 5539065681060534635L;

  /**
   * Contained value; when setEmailAddress stores a non-null value, that value's container is this
   * object and its containment property is EMAIL_ADDRESS.
   */
  protected StringBoxedReceiverObject emailAddress;

  public EmailContactDetailsImpl() {
    assert iObjInfo != null;
    // Binds the instance to its class descriptor, which every reflective method below checks
    // properties against; iObjInfo must already exist when this runs, as the assert demands when
    // assertions are enabled.
    this.iSetIClass(EmailIPackage.I_INSTANCE.getEmailContactDetailsIClass());
  }

  /**
   * Gets the value of the serializable property emailAddress.
   */
  public StringBoxedReceiverObject getEmailAddress() {
    // Reads are allowed on a real object, on a proxy that is being resolved, or on a proxy that
    // the callback resolves now; because of short-circuit evaluation the callback runs only when
    // the first two tests fail.
    if (!this.iIsProxy() || this.isResolvingProxy() || this.resolveProxyUsingCallback() == true) {
      return(this.emailAddress);
    }
    else {
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
  }

  /**
   * Sets the value of the serializable property emailAddress.
   */
  public void setEmailAddress(StringBoxedReceiverObject obj) {
    // Check if the object is a proxy
    if (!this.iIsProxy() || this.isResolvingProxy() || this.resolveProxyUsingCallback() == true) {
      // If required get the actual object while maintaining the inverse relationship
      StringBoxedReceiverObject newValue = obj;
      // A delegated wrapper is unwrapped, so the field and the container links refer to the
      // underlying object rather than to the wrapper.
      if ((obj != null) && (obj instanceof IDelegatedObject)) {
        newValue = (StringBoxedReceiverObject)((IDelegatedObject) obj).getDelegatee();
      }

      // Return if the same object has been set again
      if (this.emailAddress == newValue) {
        // The comparison is by identity after unwrapping, so setting the same object again, or a
        // wrapper around it, neither moves containment nor fires a change event.
        return;
      }

      // Remove the object (if present) from its old container
      if (newValue != null) {
        // The new value must be an internal metadata object; any other type fails here with a
        // ClassCastException.
        IObjectInternal iObj = (IObjectInternal) newValue;
        // Check if the value is already an aggregated object
        if (iObj.iGetAggregator() != null) {
          // An object already held by an aggregator cannot also become contained here, so the call
          // fails before any state has changed.
          throw new UnsupportedOperationException(ImfMsg.getText(ImfMsg.CANNOT_MOVE_AGGREGATED_OBJECT_TO_CONTAINMENT));
        }

        IReflectiveObject oldContainer = iObj.iGetContainer();
        IProperty oldContainmentProperty = iObj.iGetContainmentProperty();
        // The value is detached from its previous owner unless that owner is an unresolved proxy:
        // a collection property drops the element, and a single-valued property is cleared
        // directly through the owner's iInverseSet.
        if (null != oldContainer && !oldContainer.iIsProxy()) {
          if ((null != oldContainmentProperty) && oldContainmentProperty.isCollection()) {
            Collection collection = (Collection) oldContainer.iGet(oldContainmentProperty);
            collection.remove(iObj);
          }
          else {
            ((IObjectInternal) oldContainer).iInverseSet(oldContainmentProperty, null);
          }
        }
        // Set the container info for the new object
        iObj.iSetContainer(this);
        // The back link lets a later move to another owner find this object and clear its slot
        // through iInverseSet.
        iObj.iSetContainmentProperty(EmailContactDetails.Properties.EMAIL_ADDRESS);
      }

      // Reset the container info for the old object
      if (this.emailAddress != null) {
        ((IObjectInternal) this.emailAddress).iSetContainer(null);
        ((IObjectInternal) this.emailAddress).iSetContainmentProperty(null);
      }
      // Set the property
      StringBoxedReceiverObject oldVal = this.emailAddress;
      // The old value has already lost its container link at this point, so only the new value
      // names this object; passing null clears the property and unlinks the current value.
      this.emailAddress = newValue;
      // Notify the listeners
      if (IMFRuntime.getInstance().isListenerActive()) {
        // Listeners receive the unwrapped old and new values, and only while the runtime has
        // listening switched on.
        IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, EmailContactDetails.Properties.EMAIL_ADDRESS, oldVal, newValue);
      }
    }
    else {
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
  }

  /**
   * A property with a negative id goes to the superclass; EMAIL_ADDRESS is read through the
   * getter, so the proxy check applies. The trailing exception is reached only by a non-negative
   * id other than EMAIL_ADDRESS.
   */
  public Object iGet(IProperty p) {
    // Check if the passed property is valid
    if (this.iGetIClass().containsIProperty(p) == false) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass().getQualifiedName()});
    }
    int id = ((IPropertyInternal) p).getPropertyId();
    if (id < 0) {
      return(super.iGet(p));
    }
    switch(id) {
      case EmailIPackageImpl.EMAIL_CONTACT_DETAILS__EMAIL_ADDRESS:
        return(getEmailAddress());
    }
    // Raise exception - should never come here
    throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass()});
  }

  /**
   * The encrypted flag is forwarded only for properties handed to the superclass; this class's own
   * property is read the same way as in iGet(IProperty).
   */
  public Object iGet(IProperty p, boolean encrypted) {
    // Check if the passed property is valid
    if (this.iGetIClass().containsIProperty(p) == false) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass().getQualifiedName()});
    }
    int id = ((IPropertyInternal) p).getPropertyId();
    if (id < 0) {
      return(super.iGet(p, encrypted));
    }
    switch(id) {
      case EmailIPackageImpl.EMAIL_CONTACT_DETAILS__EMAIL_ADDRESS:
        return(getEmailAddress());
    }
    // Raise exception - should never come here
    throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass()});
  }
  
  /**
   * Class membership is checked before the proxy gate, so an unknown property fails even on an
   * unresolved proxy. With a non-negative id the empty switch matches nothing, so each of this
   * class's own properties ends in the non-collection exception.
   */
  public boolean iHasItems(IProperty iProperty) {
    // Check if the passed property is valid
    if (this.iGetIClass().containsIProperty(iProperty) == false) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), this.iGetIClass().getQualifiedName()});
    }
    if (this.iIsProxy() == false || this.isResolvingProxy() || this.resolveProxyUsingCallback() == true) {
      int id = ((IPropertyInternal)iProperty).getPropertyId();
      if (id < 0) {
        return(super.iHasItems(iProperty));
      }
      switch(id) {
      }
      // This class has no collection properties of its own
      throw new IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(), this.iGetIClass()});
    }
    else {
      throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
    }
  }
  
  /**
   * A non-null value that is not a StringBoxedReceiverObject fails on the cast; null passes and
   * clears the property through setEmailAddress.
   */
  public void iSet(IProperty p, Object val) {
    // Check if the passed property is valid
    if (this.iGetIClass().containsIProperty(p) == false) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass().getQualifiedName()});
    }
    int id = ((IPropertyInternal) p).getPropertyId();
    if (id < 0) {
      super.iSet(p, val);
    }
    else {
      switch(id) {
        case EmailIPackageImpl.EMAIL_CONTACT_DETAILS__EMAIL_ADDRESS:
          this.setEmailAddress((StringBoxedReceiverObject) val);
          break;
        default:
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass()});
      }
    }
  }

  /**
   * Routing is the same as in iSet(IProperty, Object); encrypted reaches only the superclass.
   */
  public void iSet(IProperty p, Object val, boolean encrypted) {
    // Check if the passed property is valid
    if (this.iGetIClass().containsIProperty(p) == false) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass().getQualifiedName()});
    }
    int id = ((IPropertyInternal) p).getPropertyId();
    if (id < 0) {
      super.iSet(p, val, encrypted);
    }
    else {
      switch(id) {
        case EmailIPackageImpl.EMAIL_CONTACT_DETAILS__EMAIL_ADDRESS:
          this.setEmailAddress((StringBoxedReceiverObject) val);
          break;
        default:
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass()});
      }
    }
  }

  /**
   * Writes the field directly, with no proxy check, unwrapping, containment bookkeeping or
   * listener event; setEmailAddress on another owner calls this form when it takes a value away
   * from this object.
   */
  public void iInverseSet(IProperty p, Object val) {
    // Check if the passed property is valid
    if(this.iGetIClass().containsIProperty(p) == false) {
      throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass().getQualifiedName()});
    }
    int id = ((IPropertyInternal)p).getPropertyId();
    if (id < 0) {
      super.iInverseSet(p, val);
    }
    else {
      switch(id) {
        case EmailIPackageImpl.EMAIL_CONTACT_DETAILS__EMAIL_ADDRESS:
          this.emailAddress = (StringBoxedReceiverObject) val;
          break;
        default:
          throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[] {p.getName(), this.iGetIClass()});
      }
    }
  }

  public String toString() {
    StringBuilder buffer = new StringBuilder();
    // The text is the interface name plus hashCode(); no property values are included.
    buffer.append("com.valmeto.metadata.common.task.notification.email.EmailContactDetails").append('[');
    buffer.append(this.hashCode());
    buffer.append(']');
    return(buffer.toString());
  }


  public static void initIProperties() {

    // Looks up the descriptor by its id in the class's property list; this needs the package's
    // class descriptor to exist already.
    EmailContactDetails.Properties.EMAIL_ADDRESS = EmailIPackage.I_INSTANCE.getEmailContactDetailsIClass().getAllProperties(true).get(EmailIPackageImpl.EMAIL_CONTACT_DETAILS__EMAIL_ADDRESS);
  }
}
