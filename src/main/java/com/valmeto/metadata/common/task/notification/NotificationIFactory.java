package com.valmeto.metadata.common.task.notification;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.metadata.common.task.notification.impl.NotificationIFactoryImpl;

/**
 * Interface declaration for the Factory class satisfying the IFactory interface and containing creator methods for each concrete
 * non-Abstract class in the NotificationIPackage
 *
 */
public interface NotificationIFactory extends IFactory {
    NotificationIFactory I_INSTANCE = new NotificationIFactoryImpl();

    NotificationTask createNotificationTask();

    NotificationTaskOutput createNotificationTaskOutput();

}
