package com.valmeto.metadata.common.task.notification.email;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.task.notification.email.impl.EmailAttachmentImpl;

/**
 * <p>
 * Email Attachment represents an attachment that could be a file
 * </p>
 *
 */
public interface EmailAttachment {

    public static final IClass ICLASS = EmailIPackage.I_INSTANCE.getEmailAttachmentIClass();

    // Getters and Setters

    /**
     * Gets the value of the the property named filePath.
     * filePath specifies the physical location of the file.
     * @return the value of property filePath.
     */
    public String getFilePath();

    /**
     * Sets the value of the the property named filePath.
     * filePath specifies the physical location of the file.
     * @param filePath Object containing the value of property filePath.
     */
    void setFilePath(String filePath);

    public static class Properties {
        /**
         * The filePath property for the concrete class com.valmeto.metadata.common.task.notification.email.EmailAttachment
         */
        public static IProperty FILE_PATH = null;

        static {
            EmailAttachmentImpl.initIProperties();
        }
    }
}
