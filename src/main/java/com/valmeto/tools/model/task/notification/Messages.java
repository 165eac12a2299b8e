/*
 * Holds localized label and message strings; when the class is first initialized, Eclipse NLS
 * fills each public static String field from the bundle key of the same name, so renaming a field
 * means renaming its key.
 */
package com.valmeto.tools.model.task.notification;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    /**
     * Base name of the properties bundle that the static initializer hands to NLS.
     */
    private static final String BUNDLE_NAME = "com.valmeto.tools.model.task.notification.messages"; //$NON-NLS-1$

    public static String EmailTransportUtils_BccLbl;

    public static String EmailTransportUtils_CcLbl;

    public static String EmailTransportUtils_ToLbl;

    public static String EmailTransportUtils_UnassignedLbl;

    public static String SemanticNotificationTaskImpl_UniqueContentName;

    public static String NotificationTaskDerivedOutputProvider_NOTIFICATION_TASK_OUTPUT_TEXT;

    public static String NotificationTaskDerivedOutputProvider_IS_SUCCESSFUL_OUTPUT_NAME;
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {
    }
}
