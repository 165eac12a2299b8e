package com.valmeto.tools.model.task.notification;

import com.valmeto.common.task.notification.utils.TaskNotificationModelUtils;

/**
 * The start of the module: the host calls {@link #start()} once to contribute the notification task.
 */
public final class NotificationTaskPlugin {

    private static boolean started;

    private NotificationTaskPlugin() {
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        // load the notification and e-mail metamodels into the IMF runtime
        TaskNotificationModelUtils.getPackages();
    }
}
