package com.valmeto.metadata.common.task.notification;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.task.AbstractTask;
import com.valmeto.metadata.common.task.notification.impl.NotificationTaskImpl;
import com.valmeto.metadata.common.user.WorkflowUser;

import java.util.List;

/**
 * <p>
 * Notification Task Object
 * </p>
 *
 */
public interface NotificationTask extends AbstractTask {

  public static final IClass ICLASS = NotificationIPackage.I_INSTANCE.getNotificationTaskIClass();

  // Generic Getters and Setters
  /**
   * Gets the value of the the property named sender.
   * sender specifies the sender value in the notification
   * @return the value of property sender.
   */
  public String getSender();

  /**
   * Sets the value of the the property named sender.
   * sender specifies the sender value in the notification
   * @param sender Object containing the value of property sender.
   */
  public void setSender(String sender);

  /**
   * Fetches the value of the collection property named recipients.
   * recipients specifies the receivers for the notification
   * @return the value of property recipients.
   */
  public List<WorkflowUser> getRecipients();

  /**
   * Returns true if the recipients list is not null and not empty
   * @return true/false
   */
  public boolean hasRecipients();

  /**
   * Fetches the value of the collection property named transports.
   * transports represents the various channels used to transport the message
   * @return the value of property transports.
   */
  public List<NotificationTransportInfo> getTransports();

  /**
   * Returns true if the transports list is not null and not empty
   * @return true/false
   */
  public boolean hasTransports();

  public static class Properties extends AbstractTask.Properties {
    /**
     * The sender property for the concrete class com.valmeto.metadata.common.task.notification.NotificationTask
     */
    public static IProperty SENDER = null;

    /**
     * The recipients property for the concrete class com.valmeto.metadata.common.task.notification.NotificationTask
     */
    public static IProperty RECIPIENTS = null;

    /**
     * The transports property for the concrete class com.valmeto.metadata.common.task.notification.NotificationTask
     */
    public static IProperty TRANSPORTS = null;

    static {
      NotificationTaskImpl.initIProperties();
    }
  }
}
