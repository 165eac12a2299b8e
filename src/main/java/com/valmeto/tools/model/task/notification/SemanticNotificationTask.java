package com.valmeto.tools.model.task.notification;

import com.valmeto.metadata.common.property.BoxedReceiverObject;
import com.valmeto.metadata.common.task.notification.NotificationTask;
import com.valmeto.metadata.common.task.notification.NotificationTransportInfo;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.model.task.SemanticTask;

import java.util.List;

/**
 * Semantic model interface for NotificationTask
 */
public interface SemanticNotificationTask extends NotificationTask, SemanticTask {

    /**
     * Add transport info for the Notification task
     * @param transportInfo
     * @param changeSink
     */
    public void addTransportInfo(NotificationTransportInfo transportInfo, ObjectChangeSink changeSink);
    
    /**
     * Remove transport info for the Notification task
     * @param transportInfo
     * @param changeSink
     */
    public void removeTransportInfo(NotificationTransportInfo transportInfo, ObjectChangeSink changeSink);

    /**
     * Set Sender for the notification. The recipient details and Email content details are part of
     * transport info
     * @param sender
     * @param changeSink
     */
    public void setSender(String sender, ObjectChangeSink changeSink);

    /**
     * Add recipients for the notification.
     * 
     * @param users
     * @param isToRecipient
     * @param changeSink
     */
    public void addRecipients(List<WorkflowUser> users, boolean isToRecipient, ObjectChangeSink changeSink);
    
    /**
     * Remove recipients from the notification
     * @param users
     * @param changeSink
     */
    public void removeRecipients(List<WorkflowUser> users, ObjectChangeSink changeSink);

    /**
     * Update the transport info with the new subject object and keeping the existing recipients and content details.
     * @param transportInfo
     * @param transportSubject
     * @param changeSink
     */
    public void updateTransportInfo(NotificationTransportInfo transportInfo, String transportSubject,
            ObjectChangeSink changeSink);

    /**
     * Updates binding containing the old token to a new token
     * @param oldBinding
     * @param newBinding
     */
    public void updateBinding(Object oldBinding, Object newBinding);
    
    /**
     * Checks if the provided user is part of the recipient list for this notification task.
     * @param email
     * @return
     */
    public boolean containsUser(String email);

    /**
     * Gets the user with the given email (from the recipient list) or null if the user does not exist on task
     * 
     * @param email
     * @return
     */
    public WorkflowUser getUser(String email);
    
    /**
     * Checks if there exists any emails for which there does not exist any BRO/Binding, these will be cleared from the
     * task
     * @param cleanupBros
     * @param changeSink
     */
    public void checkBrosWithoutBindings(List<BoxedReceiverObject> cleanupBros, ObjectChangeSink changeSink);
}
