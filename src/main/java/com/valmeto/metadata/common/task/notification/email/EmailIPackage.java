package com.valmeto.metadata.common.task.notification.email;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.task.notification.email.impl.EmailIPackageImpl;

/**
 * Interface declaration for the IPackage.
 *
 */
public interface EmailIPackage extends IPackage {
    String I_NAME = "email";
    String I_COMMENT = "";
    String I_NS_PREFIX = "com.valmeto.metadata.common.task.notification";
    String I_QUALIFIED_NAME = "com.valmeto.metadata.common.task.notification.email";

    EmailIPackage I_INSTANCE = EmailIPackageImpl.init();

    /**
     * Fetches the IClass corresponding to the concrete class com.valmeto.metadata.common.task.notification.email.EmailAttachment
     * Email Attachment represents an attachment that could be a file
     */
    IClass getEmailAttachmentIClass();

    /**
     * Fetches the IClass corresponding to the concrete class com.valmeto.metadata.common.task.notification.email.EmailContent
     * Email Content is the core email content of a file.
     * An email content could represent one of: a URL, a mime type and core content that
     * could be in any format.
     */
    IClass getEmailContentIClass();

    /**
     * Fetches the IClass corresponding to the concrete class com.valmeto.metadata.common.task.notification.email.EmailContactDetails
     * Email Contact Details
     */
    IClass getEmailContactDetailsIClass();

    /**
     * Fetches the IClass corresponding to the concrete class com.valmeto.metadata.common.task.notification.email.EmailTransportInfo
     * Email Transport Info
     */
    IClass getEmailTransportInfoIClass();

}
