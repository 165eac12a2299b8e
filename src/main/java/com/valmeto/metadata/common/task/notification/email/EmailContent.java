package com.valmeto.metadata.common.task.notification.email;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.task.notification.email.impl.EmailContentImpl;

import java.util.List;

/**
 * <p>
 * Email Content is the core email content of a file.
 * An email content could represent one of: a URL, a mime type and core content that
 * could be in any format.
 * </p>
 *
 */
public interface EmailContent {

    public static final IClass ICLASS = EmailIPackage.I_INSTANCE.getEmailContentIClass();

    // Getters and Setters

    /**
     * Gets the value of the the property named content.
     * content specifies the actual content or representation of a file which could consist of
     * an url, mime type and content
     * @return the value of property content.
     */
    public String getContent();

    /**
     * Sets the value of the the property named content.
     * content specifies the actual content or representation of a file which could consist of
     * an url, mime type and content
     * @param content Object containing the value of property content.
     */
    void setContent(String content);

    /**
     * Gets the value of the the property named mimeType.
     * mimeType specifies the mime Type for mail content
     * @return the value of property mimeType.
     */
    public String getMimeType();

    /**
     * Sets the value of the the property named mimeType.
     * mimeType specifies the mime Type for mail content
     * @param mimeType Object containing the value of property mimeType.
     */
    void setMimeType(String mimeType);

    /**
     * Gets the value of the the property named url.
     * url specifies the URL for mail content
     * @return the value of property url.
     */
    public String getUrl();

    /**
     * Sets the value of the the property named url.
     * url specifies the URL for mail content
     * @param url Object containing the value of property url.
     */
    void setUrl(String url);

    /**
     * Fetches the value of the collection property named subContents.
     * subcontents specifies the sub content information of this present content
     * @return the value of property subContents.
     */
    public List<EmailContent> getSubContents();

    /**
     * Returns true if the subContents list is not null and not empty
     * @return true/false
     */
    public boolean hasSubContents();

    public static class Properties {
        /**
         * The content property for the concrete class com.valmeto.metadata.common.task.notification.email.EmailContent
         */
        public static IProperty CONTENT = null;

        /**
         * The mimeType property for the concrete class com.valmeto.metadata.common.task.notification.email.EmailContent
         */
        public static IProperty MIME_TYPE = null;

        /**
         * The url property for the concrete class com.valmeto.metadata.common.task.notification.email.EmailContent
         */
        public static IProperty URL = null;

        /**
         * The subContents property for the concrete class com.valmeto.metadata.common.task.notification.email.EmailContent
         */
        public static IProperty SUB_CONTENTS = null;

        static {
            EmailContentImpl.initIProperties();
        }
    }

}
