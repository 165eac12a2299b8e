package com.valmeto.common.task.notification.utils;

import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.task.notification.NotificationIPackage;
import com.valmeto.metadata.common.task.notification.email.EmailIPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps all task notification metamodels in the metamodel list.
 */

public final class TaskNotificationModelUtils {

    private static final List<IPackage> packageList = new ArrayList<IPackage>();

    static {
        // don't forget to register its dependencies first!
        packageList.add(NotificationIPackage.I_INSTANCE);
        packageList.add(EmailIPackage.I_INSTANCE);
    }

    public static List<IPackage> getPackages() {
        return packageList;
    }
}
