package com.valmeto.metadata.common.task.notification.email;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.task.notification.NotificationTransportInfo;
import com.valmeto.metadata.common.task.notification.email.impl.EmailTransportInfoImpl;
import com.valmeto.metadata.common.user.WorkflowUser;

import java.util.List;

/**
 * <p>
 * Email Transport Info
 * </p>
 *
 */
public interface EmailTransportInfo extends NotificationTransportInfo {

  public static final IClass ICLASS = EmailIPackage.I_INSTANCE.getEmailTransportInfoIClass();

  /**
   * Fetches the value of the collection property named bccUserRecipients.
   * bccUserRecipients is a collection of workflow users to which a bcc must be sent.
   * @return the value of property bccUserRecipients.
   */
  public List<WorkflowUser> getBccUserRecipients();

  /**
   * Returns true if the bccUserRecipients list is not null and not empty
   * @return true/false
   */
  public boolean hasBccUserRecipients();

  /**
   * Fetches the value of the collection property named ccUserRecipients.
   * ccUserRecipients is a collection of workflow users to which a CC must be sent.
   * @return the value of property ccUserRecipients.
   */
  public List<WorkflowUser> getCcUserRecipients();

  /**
   * Returns true if the ccUserRecipients list is not null and not empty
   * @return true/false
   */
  public boolean hasCcUserRecipients();

  /**
   * Fetches the value of the collection property named toUserRecipients.
   * toUserRecipients is a collection of workflow users to which a To must be sent.
   * @return the value of property toUserRecipients.
   */
  public List<WorkflowUser> getToUserRecipients();

  /**
   * Returns true if the toUserRecipients list is not null and not empty
   * @return true/false
   */
  public boolean hasToUserRecipients();

  /**
   * Fetches the value of the collection property named attachments.
   * attachments represents a collection of attachments that must be sent along with the email.
   * @return the value of property attachments.
   */
  public List<EmailAttachment> getAttachments();

  /**
   * Returns true if the attachments list is not null and not empty
   * @return true/false
   */
  public boolean hasAttachments();

  /**
   * Fetches the value of the collection property named bccEmailRecipients.
   * bccEmailRecipients is a collection of mail-ids to which a bcc must be sent.
   * @return the value of property bccEmailRecipients.
   */
  public List<EmailContactDetails> getBccEmailRecipients();

  /**
   * Returns true if the bccEmailRecipients list is not null and not empty
   * @return true/false
   */
  public boolean hasBccEmailRecipients();

  /**
   * Fetches the value of the collection property named ccEmailRecipients.
   * ccEmailRecipients is a collection of mail-ids to which a CC must be sent.
   * @return the value of property ccEmailRecipients.
   */
  public List<EmailContactDetails> getCcEmailRecipients();

  /**
   * Returns true if the ccEmailRecipients list is not null and not empty
   * @return true/false
   */
  public boolean hasCcEmailRecipients();

  /**
   * Gets the value of the the property named content.
   * content represents the actual content of the mail
   * @return the value of property content.
   */
  public EmailContent getContent();

  /**
   * Sets the value of the the property named content.
   * content represents the actual content of the mail
   * @param content Object containing the value of property content.
   */
  public void setContent(EmailContent content);

  /**
   * Gets the value of the the property named subject.
   * subject represents the subject of the email message being sent
   * @return the value of property subject.
   */
  public String getSubject();

  /**
   * Sets the value of the the property named subject.
   * subject represents the subject of the email message being sent
   * @param subject Object containing the value of property subject.
   */
  public void setSubject(String subject);

  /**
   * Fetches the value of the collection property named toEmailRecipients.
   * toEmailRecipients is a collection of mail-ids to which a TO address must be sent.
   * @return the value of property toEmailRecipients.
   */
  public List<EmailContactDetails> getToEmailRecipients();

  /**
   * Returns true if the toEmailRecipients list is not null and not empty
   * @return true/false
   */
  public boolean hasToEmailRecipients();

  public static class Properties {
    /**
     * The bccUserRecipients property for the concrete class com.valmeto.metadata.common.task.notification.email.EmailTransportInfo
     */
    public static IProperty BCC_USER_RECIPIENTS = null;

    /**
     * The ccUserRecipients property for the concrete class com.valmeto.metadata.common.task.notification.email.EmailTransportInfo
     */
    public static IProperty CC_USER_RECIPIENTS = null;

    /**
     * The toUserRecipients property for the concrete class com.valmeto.metadata.common.task.notification.email.EmailTransportInfo
     */
    public static IProperty TO_USER_RECIPIENTS = null;

    /**
     * The attachments property for the concrete class com.valmeto.metadata.common.task.notification.email.EmailTransportInfo
     */
    public static IProperty ATTACHMENTS = null;

    /**
     * The bccEmailRecipients property for the concrete class com.valmeto.metadata.common.task.notification.email.EmailTransportInfo
     */
    public static IProperty BCC_EMAIL_RECIPIENTS = null;

    /**
     * The ccEmailRecipients property for the concrete class com.valmeto.metadata.common.task.notification.email.EmailTransportInfo
     */
    public static IProperty CC_EMAIL_RECIPIENTS = null;

    /**
     * The content property for the concrete class com.valmeto.metadata.common.task.notification.email.EmailTransportInfo
     */
    public static IProperty CONTENT = null;

    /**
     * The subject property for the concrete class com.valmeto.metadata.common.task.notification.email.EmailTransportInfo
     */
    public static IProperty SUBJECT = null;

    /**
     * The toEmailRecipients property for the concrete class com.valmeto.metadata.common.task.notification.email.EmailTransportInfo
     */
    public static IProperty TO_EMAIL_RECIPIENTS = null;

    static {
      EmailTransportInfoImpl.initIProperties();
    }
  }
}
