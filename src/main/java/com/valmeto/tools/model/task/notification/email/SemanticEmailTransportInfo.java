package com.valmeto.tools.model.task.notification.email;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.task.notification.email.EmailTransportInfo;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.model.task.notification.SemanticTransportInfo;

import java.util.List;

/**
 * Semantic model interface for Email transport info
 */
public interface SemanticEmailTransportInfo extends EmailTransportInfo, SemanticTransportInfo {

    /**
     * Set the email content for the message
     * @param content
     * @param changeSink
     */
    public void setEmailContentBody(String content, ObjectChangeSink changeSink);

    /**
     * Set subject for the email
     * @param subject
     * @param changeSink
     */
    public void setTransportSubject(String subject, ObjectChangeSink changeSink);
    
    /**
     * Get list of email addresses for given property, e.g. CC or To
     * @param prop
     * @return
     */
    public List<EmailContactDetails> getEmailContactDetails(IProperty prop);
    
    /**
     * Get list of users for given property, e.g. CC or To
     * @param prop
     * @return
     */
    public List<WorkflowUser> getWorkflowUsers(IProperty prop);
    
    /**
     * Add list of EmailContactDetails to the provided property.
     * 
     * @param prop
     * @param detail
     * @param changeSink
     */
    public void addEmailContactDetails(IProperty prop, List<EmailContactDetails> detail, ObjectChangeSink changeSink);
    
    /**
     * Remove list of EmailContactDetails from the provided property.
     * 
     * @param prop
     * @param detail
     * @param changeSink
     */
    public void removeEmailContactDetails(IProperty prop, List<EmailContactDetails> detail, ObjectChangeSink changeSink);
    
    /**
     * Add literal email addresses to the provided user group (CC, BCC, To)
     * 
     * @param prop
     * @param emails
     * @param changeSink
     */
    public void addLiteralEmails(IProperty prop, List<String> emails, ObjectChangeSink changeSink);

}
