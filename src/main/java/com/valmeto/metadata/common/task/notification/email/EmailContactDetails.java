package com.valmeto.metadata.common.task.notification.email;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.task.notification.ContactDetails;
import com.valmeto.metadata.common.task.notification.email.impl.EmailContactDetailsImpl;

/**
 * Represents the Email Contact Details
 *
 */
public interface EmailContactDetails extends ContactDetails {

  public static final IClass ICLASS = EmailIPackage.I_INSTANCE.getEmailContactDetailsIClass();

  // Generic Getters and Setters
  /**
   * Gets the value of the the property named emailAddress.
   * emailAddress specifies the email address of the user
   * @return the value of property emailAddress.
   */
  public StringBoxedReceiverObject getEmailAddress();

  /**
   * Sets the value of the the property named emailAddress.
   * emailAddress specifies the email address of the user
   * @param emailAddress Object containing the value of property emailAddress.
   */
  public void setEmailAddress(StringBoxedReceiverObject emailAddress);

  public static class Properties {
    /**
     * The emailAddress property for the concrete class com.valmeto.metadata.common.task.notification.email.EmailContactDetails
     */
    public static IProperty EMAIL_ADDRESS = null;

    static {
      EmailContactDetailsImpl.initIProperties();
    }
  }
}
