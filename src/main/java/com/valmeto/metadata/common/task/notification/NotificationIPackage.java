package com.valmeto.metadata.common.task.notification;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.task.notification.impl.NotificationIPackageImpl;

/**
 * Interface declaration for the IPackage.
 *
 */
public interface NotificationIPackage extends IPackage {
    String I_NAME = "notification";
    String I_COMMENT = "";
    String I_NS_PREFIX = "com.valmeto.metadata.common.task";
    String I_QUALIFIED_NAME = "com.valmeto.metadata.common.task.notification";

    NotificationIPackage I_INSTANCE = NotificationIPackageImpl.init();

    /**
     * Fetches the IClass corresponding to the abstract class com.valmeto.metadata.common.task.notification.ContactDetails
     * ContactDetails represents a generic Contact Details
     */
    IClass getContactDetailsIClass();

    /**
     * Fetches the IClass corresponding to the abstract class com.valmeto.metadata.common.task.notification.NotificationTransportInfo
     * NotificationTransportInfo represents a generic Notification Transport Info
     */
    IClass getNotificationTransportInfoIClass();

    /**
     * Fetches the IClass corresponding to the concrete class com.valmeto.metadata.common.task.notification.NotificationTask
     * Notification Task Object
     */
    IClass getNotificationTaskIClass();

    /**
     * Fetches the IClass corresponding to the concrete class com.valmeto.metadata.common.task.notification.NotificationTaskOutput
     * Notification Task Output Object
     */
    IClass getNotificationTaskOutputIClass();

}
