package com.valmeto.tools.model.task.notification;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.model.workflow.inst.SemanticTaskInstance;

/**
 * Semantic model interface for a notification task instance. Subject and content are set in
 * tokenised form against the given workflow. Dynamic users and email addresses are bound from a
 * source object under a given property, and removed again. Each change is reported to the supplied
 * change sink.
 */
public interface SemanticNotificationTaskInstance extends SemanticTaskInstance {

    /**
     * Set the tokenized email content for the notification
     * 
     * @param workflow
     * @param content
     * @param changeSink
     */
    public void setTokenisedEmailContent(Workflow workflow, String content, ObjectChangeSink changeSink);

    /**
     * Set the tokenized email subject for the notification
     * 
     * @param workflow
     * @param subject
     * @param changeSink
     */
    public void setTokenisedSubject(Workflow workflow, String subject, ObjectChangeSink changeSink);

    /**
     * @param source
     * @param user
     * @param prop
     * @param sink
     * @return
     */
    public boolean bindDynamicUserForEmail(Object source, WorkflowUser user, IProperty prop, ObjectChangeSink sink);

    /**
     * @param source
     * @param details
     * @param prop
     * @param sink
     * @return
     */
    public boolean bindDynamicEmailAddressForEmail(Object source, EmailContactDetails details, IProperty prop,
            ObjectChangeSink sink);

    /**
     * @param user
     * @param sink
     */
    public void removeDynamicUserFromEmail(WorkflowUser user, ObjectChangeSink sink);

    /**
     * @param emailAddress
     * @param sink
     */
    public void removeDynamicEmailAddressFromEmail(EmailContactDetails emailAddress, ObjectChangeSink sink);

}
