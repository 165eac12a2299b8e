/*
 * Exposes an email transport record through the semantic model by forwarding every getter,
 * has-check and setter to the adapted EmailTransportInfo, so this layer keeps no email state of
 * its own. Recipients come in three groups, To, Cc and Bcc, and each group is split into plain
 * email contact details and workflow users, with a has-check for each list. Content and subject
 * are the only properties written here, and those writes go straight to the adaptee.
 */
package com.valmeto.tools.model.task.notification.email.impl;

import com.valmeto.metadata.common.task.notification.email.EmailAttachment;
import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.task.notification.email.EmailContent;
import com.valmeto.metadata.common.task.notification.email.EmailTransportInfo;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.tools.model.task.notification.email.SemanticEmailTransportInfo;
import com.valmeto.tools.model.task.notification.impl.SemanticTransportInfoImpl;

import java.util.List;

/**
 * Semantic model for email transport info.
 *
 */
public abstract class AbstractSemanticEmailTransportInfo extends SemanticTransportInfoImpl implements SemanticEmailTransportInfo {
    
    /**
     * Narrows the inherited adaptee to EmailTransportInfo, and every other method here relies on
     * this override; if the adaptee is of another type, the cast throws ClassCastException on the
     * first access.
     */
    @Override
    public EmailTransportInfo getAdaptee() {
        return (EmailTransportInfo) super.getAdaptee();
    }

    @Override
    public List<EmailContactDetails> getBccEmailRecipients() {
        return getAdaptee().getBccEmailRecipients();
    }

    @Override
    public List<WorkflowUser> getBccUserRecipients() {
        return getAdaptee().getBccUserRecipients();
    }

    @Override
    public List<EmailContactDetails> getCcEmailRecipients() {
        return getAdaptee().getCcEmailRecipients();
    }

    @Override
    public List<WorkflowUser> getCcUserRecipients() {
        return getAdaptee().getCcUserRecipients();
    }

    @Override
    public List<EmailAttachment> getAttachments() {
        return getAdaptee().getAttachments();
    }

    @Override
    public boolean hasAttachments() {
        return getAdaptee().hasAttachments();
    }

    @Override
    public EmailContent getContent() {
        return getAdaptee().getContent();
    }

    @Override
    public String getSubject() {
        return getAdaptee().getSubject();
    }

    @Override
    public List<EmailContactDetails> getToEmailRecipients() {
        return getAdaptee().getToEmailRecipients();
    }

    @Override
    public List<WorkflowUser> getToUserRecipients() {
        return getAdaptee().getToUserRecipients();
    }

    @Override
    public boolean hasBccEmailRecipients() {
        return getAdaptee().hasBccEmailRecipients();
    }

    @Override
    public boolean hasBccUserRecipients() {
        return getAdaptee().hasBccUserRecipients();
    }

    @Override
    public boolean hasCcEmailRecipients() {
        return getAdaptee().hasCcEmailRecipients();
    }

    @Override
    public boolean hasCcUserRecipients() {
        return getAdaptee().hasCcUserRecipients();
    }

    @Override
    public boolean hasToEmailRecipients() {
        return getAdaptee().hasToEmailRecipients();
    }

    @Override
    public boolean hasToUserRecipients() {
        return getAdaptee().hasToUserRecipients();
    }

    /**
     * Changes the underlying EmailTransportInfo directly, so the new content is seen by anything
     * else that holds the same adaptee.
     */
    @Override
    public void setContent(EmailContent value) {
        getAdaptee().setContent(value);
    }

    /**
     * Like content, the subject is written through to the adaptee with no check here; a null value
     * is passed on as it is.
     */
    @Override
    public void setSubject(String value) {
        getAdaptee().setSubject(value);
    }
}
