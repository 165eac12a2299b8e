package com.valmeto.metadata.common.task.notification;

import com.valmeto.imf.icore.IClass;

/**
 * Represents a generic Notification Transport Info
 *
 */
public interface NotificationTransportInfo {

  public static final IClass ICLASS = NotificationIPackage.I_INSTANCE.getNotificationTransportInfoIClass();

}
