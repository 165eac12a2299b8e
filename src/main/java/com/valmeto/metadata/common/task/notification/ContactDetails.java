/*
 * Holds the contact-details class descriptor, looked up from the notification package instance
 * when the interface is first initialised.
 */
package com.valmeto.metadata.common.task.notification;

import com.valmeto.imf.icore.IClass;

/**
 * Represents a generic Contact Details
 *
 */
public interface ContactDetails {

  public static final IClass ICLASS = NotificationIPackage.I_INSTANCE.getContactDetailsIClass();
  
}
