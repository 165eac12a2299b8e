/*
 * Maintains the recipients, subject and body of an email transport attached to a notification
 * task, over three user lists and three email-address lists (To, CC, BCC). Each mutator edits the
 * adaptee's lists or content, then sets the cascade bit on the adaptee, using the sink's cascade
 * type or DIRTY when no sink is given, and records the touched property on the sink when one
 * exists. Several overrides finish by calling the superclass version, so the handling here runs
 * first and the parent's runs after it. The property-keyed getters and mutators dispatch on the
 * EmailTransportInfo property constants.
 */
package com.valmeto.tools.model.task.notification.email.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.property.BoxedReceiverObject;
import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.task.notification.email.EmailContent;
import com.valmeto.metadata.common.task.notification.email.EmailTransportInfo;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.model.task.notification.email.SemanticEmailTransportInfo;
import com.valmeto.tools.model.task.notification.util.EmailTransportUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Semantic Email Transport for Notification Tasks. TransportInfo has To, CC, BCC for Email Recipients and To, CC, BCC
 * for User Recipients.
 * 
 */
public class SemanticEmailTransportInfoImpl extends AbstractSemanticEmailTransportInfo implements SemanticEmailTransportInfo {

    @Override
    public void removeBindinglessBro(BoxedReceiverObject receiver, ObjectChangeSink changeSink) {

        // The receiver's container decides the cleanup: only a receiver held inside an
        // EmailContactDetails removes that detail here, and the superclass step runs in every
        // case.
        Object parent = ObjectUtils.getContainer(receiver);
        if (parent instanceof EmailContactDetails) {
            // the receiver belongs to an email contact detail: remove that detail from all recipient lists
            EmailContactDetails details = (EmailContactDetails) parent;
            // A null field makes removeEmailContactDetails take the detail out of all three
            // address lists, mark it and its address deleted, and record the change under a null
            // property.
            removeEmailContactDetails(null, Collections.singletonList(details), changeSink);
        }
        super.removeBindinglessBro(receiver, changeSink);
    }

    /**
     * @return
     * @see com.valmeto.tools.model.task.notification.SemanticTransportInfo#getTokenizableProperties()
     */
    @Override
    public Map<Object, List<IProperty>> getTokenizableProperties() {

        // One entry is built per tokenizable object: the transport info maps to SUBJECT and the
        // content object, when present, maps to CONTENT. For example, an info with content yields
        // two entries of one property each, and without content just one.
        Map<Object, List<IProperty>> objectToTokenProperty = new HashMap<Object, List<IProperty>>();

        EmailTransportInfo info = getAdaptee();
        objectToTokenProperty.put(info, new ArrayList<IProperty>());
        objectToTokenProperty.get(info).add(EmailTransportInfo.Properties.SUBJECT);

        if (info.getContent() != null) {
            objectToTokenProperty.put(info.getContent(), new ArrayList<IProperty>());
            objectToTokenProperty.get(info.getContent()).add(EmailContent.Properties.CONTENT);
        }

        return objectToTokenProperty;

    }

    @Override
    public IProperty getDefaultWorkflowUserProperty() {
        // A receiver that is not contained in a user is bound to the To user list by default.
        return EmailTransportInfo.Properties.TO_USER_RECIPIENTS;
    }

    @Override
    public void setEmailContentBody(String content, ObjectChangeSink changeSink) {
        // These assertions only apply when assertions are enabled; they state the preconditions
        // that the new body and the adaptee's content object are not null.
        assert content != null;
        assert getAdaptee().getContent() != null;

        EmailContent emailContent = getContent();
        // Unchanged text returns before anything is marked or recorded, so setting the same body
        // again leaves the model clean.
        if (emailContent.getContent().equals(content)) {
            return;
        }
        emailContent.setContent(content);

        // Without a sink the adaptee is still given the DIRTY cascade, so edits made without
        // change tracking still show as modified.
        ObjectUtils.setBitCascade(changeSink != null ? changeSink.getCascadeType() : ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
        if (changeSink != null) {
            changeSink.addObjectChange(getAdaptee(), EmailTransportInfo.Properties.CONTENT);
        }

    }

    @Override
    public void setTransportSubject(String subject, ObjectChangeSink changeSink) {

        // Unlike the body setter there is no equality check, so setting the same subject still
        // marks the adaptee and records a SUBJECT change.
        setSubject(subject);

        // update cascade information (obj must be dirty)
        ObjectUtils.setBitCascade(changeSink != null ? changeSink.getCascadeType() : ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);

        if (changeSink != null) {
            changeSink.addObjectChange(getAdaptee(), EmailTransportInfo.Properties.SUBJECT);
        }
    }

    @Override
    public void addWorkflowUserToInfo(List<WorkflowUser> users, ObjectChangeSink changeSink, IProperty targetProp) {

        // A null target property returns before any list is touched, leaving every user where it
        // was.
        if (targetProp == null) {
            return;
        }

        // clear the users away from the user recipient lists
        Set<IProperty> changedProperties = new HashSet<IProperty>();
        // Each user is removed from the first user list that holds it, checked in To, CC, BCC
        // order, and only one occurrence is removed; the set keeps each changed property once
        // however many users left it.
        for (WorkflowUser userToRemove : users) {
            if (getToUserRecipients().remove(userToRemove)) {
                changedProperties.add(EmailTransportInfo.Properties.TO_USER_RECIPIENTS);
            } else if (getCcUserRecipients().remove(userToRemove)) {
                changedProperties.add(EmailTransportInfo.Properties.CC_USER_RECIPIENTS);
            } else if (getBccUserRecipients().remove(userToRemove)) {
                changedProperties.add(EmailTransportInfo.Properties.BCC_USER_RECIPIENTS);
            }
        }

        // move to the final pile
        if (EmailTransportInfo.Properties.TO_USER_RECIPIENTS.equals(targetProp)) {
            getToUserRecipients().addAll(users);

        } else if (EmailTransportInfo.Properties.CC_USER_RECIPIENTS.equals(targetProp)) {
            getCcUserRecipients().addAll(users);
        } else if (EmailTransportInfo.Properties.BCC_USER_RECIPIENTS.equals(targetProp)) {
            getBccUserRecipients().addAll(users);
        }
        // The target is recorded even if nothing was removed, so moving a user from CC to To
        // reports CC_USER_RECIPIENTS and TO_USER_RECIPIENTS once each.
        changedProperties.add(targetProp);
        // update cascade information (obj must be dirty)
        ObjectUtils.setBitCascade(changeSink != null ? changeSink.getCascadeType() : ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
        if (changeSink != null) {
            for (IProperty prop : changedProperties) {
                changeSink.addObjectChange(getAdaptee(), prop);
            }
        }

        // The superclass version runs after the lists are updated and the changes recorded, and
        // receives the same users and target.
        super.addWorkflowUserToInfo(users, changeSink, targetProp);

    }

    @Override
    public boolean removeWorkflowUserToInfo(List<WorkflowUser> users, ObjectChangeSink changeSink, IProperty property) {

        // remove from the first user property that contains any of the users
        IProperty targetProp = null;

        // The else-if chain stops at the first list from which removeAll removed anything. For
        // example, removing [A, B] with A in To and B in CC takes A out of To, leaves B in CC, and
        // returns true.
        if (getToUserRecipients().removeAll(users)) {
            targetProp = EmailTransportInfo.Properties.TO_USER_RECIPIENTS;

        } else if (getCcUserRecipients().removeAll(users)) {
            targetProp = EmailTransportInfo.Properties.CC_USER_RECIPIENTS;

        } else if (getBccUserRecipients().removeAll(users)) {
            targetProp = EmailTransportInfo.Properties.BCC_USER_RECIPIENTS;
        }

        if (targetProp != null) {
            // update cascade information (obj must be dirty)
            ObjectUtils.setBitCascade(changeSink != null ? changeSink.getCascadeType() : ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);

            if (changeSink != null) {

                changeSink.addObjectChange(getAdaptee(), targetProp);
            }
            return true;
        }

        // Only when no user list changed does the call fall through to the superclass, which alone
        // receives the caller's property; the property is not consulted above.
        return super.removeWorkflowUserToInfo(users, changeSink, property);
    }

    /**
     * Returns the list the getter hands back, not a copy made here; a field other than the three
     * email properties yields Collections.emptyList(), which rejects modification.
     */
    public List<EmailContactDetails> getEmailContactDetails(IProperty recipientField) {

        if (EmailTransportInfo.Properties.BCC_EMAIL_RECIPIENTS.equals(recipientField)) {
            return getBccEmailRecipients();

        } else if (EmailTransportInfo.Properties.CC_EMAIL_RECIPIENTS.equals(recipientField)) {
            return getCcEmailRecipients();

        } else if (EmailTransportInfo.Properties.TO_EMAIL_RECIPIENTS.equals(recipientField)) {
            return getToEmailRecipients();
        }
        return Collections.emptyList();
    }

    /**
     * Uses the same dispatch as getEmailContactDetails, but over the user lists, with the
     * immutable empty list for any other field.
     */
    @Override
    public List<WorkflowUser> getWorkflowUsers(IProperty recipientField) {

        if (EmailTransportInfo.Properties.BCC_USER_RECIPIENTS.equals(recipientField)) {
            return getBccUserRecipients();

        } else if (EmailTransportInfo.Properties.CC_USER_RECIPIENTS.equals(recipientField)) {
            return getCcUserRecipients();

        } else if (EmailTransportInfo.Properties.TO_USER_RECIPIENTS.equals(recipientField)) {
            return getToUserRecipients();
        }
        return Collections.emptyList();
    }

    @Override
    public void addLiteralEmails(IProperty recipientField, List<String> emails, ObjectChangeSink changeSink) {
        for (String email : emails) {
            // A fresh contact detail is created for every string, so duplicate addresses in the
            // input become separate details.
            EmailContactDetails details = EmailTransportUtils.createContactDetail(email, false);
            if (EmailTransportInfo.Properties.BCC_EMAIL_RECIPIENTS.equals(recipientField)) {
                getBccEmailRecipients().add(details);

            } else if (EmailTransportInfo.Properties.CC_EMAIL_RECIPIENTS.equals(recipientField)) {
                getCcEmailRecipients().add(details);

            } else if (EmailTransportInfo.Properties.TO_EMAIL_RECIPIENTS.equals(recipientField)) {
                getToEmailRecipients().add(details);
            }
            // Marking and recording happen once per email inside the loop, so three emails give
            // three change entries for the same field; a field outside the three email properties
            // still marks and records although nothing was added.
            ObjectUtils.setBitCascade(changeSink != null ? changeSink.getCascadeType() : ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
            if (changeSink != null) {
                changeSink.addObjectChange(getAdaptee(), recipientField);
            }
        }
    }

    @Override
    public void addEmailContactDetails(IProperty recipientField, List<EmailContactDetails> details,
            ObjectChangeSink changeSink) {

        // Details are appended as given, with no check whether the list already holds them;
        // marking and recording repeat per detail, as in addLiteralEmails.
        for (EmailContactDetails detail : details) {
            if (EmailTransportInfo.Properties.BCC_EMAIL_RECIPIENTS.equals(recipientField)) {
                getBccEmailRecipients().add(detail);

            } else if (EmailTransportInfo.Properties.CC_EMAIL_RECIPIENTS.equals(recipientField)) {
                getCcEmailRecipients().add(detail);

            } else if (EmailTransportInfo.Properties.TO_EMAIL_RECIPIENTS.equals(recipientField)) {
                getToEmailRecipients().add(detail);
            }
            ObjectUtils.setBitCascade(changeSink != null ? changeSink.getCascadeType() : ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
            if (changeSink != null) {
                changeSink.addObjectChange(getAdaptee(), recipientField);
            }
        }
    }

    @Override
    public void removeEmailContactDetails(IProperty recipientField, List<EmailContactDetails> details,
            ObjectChangeSink changeSink) {

        for (EmailContactDetails detail : details) {
            // A named field takes the detail out of that list alone; null takes it out of all
            // three, which is the path removeBindinglessBro uses.
            if (recipientField != null) {
                if (EmailTransportInfo.Properties.BCC_EMAIL_RECIPIENTS.equals(recipientField)) {
                    getBccEmailRecipients().remove(detail);

                } else if (EmailTransportInfo.Properties.CC_EMAIL_RECIPIENTS.equals(recipientField)) {
                    getCcEmailRecipients().remove(detail);

                } else if (EmailTransportInfo.Properties.TO_EMAIL_RECIPIENTS.equals(recipientField)) {
                    getToEmailRecipients().remove(detail);
                }
            } else {

                getToEmailRecipients().remove(detail);
                getCcEmailRecipients().remove(detail);
                getBccEmailRecipients().remove(detail);
            }
            // mark the detail and its address deleted and detach the address

            ObjectUtils.setDeleted(detail, true);
            // Each detail is marked deleted whether or not it was found in a list, and its address
            // is marked deleted and detached so the detail no longer refers to it.
            if (detail.getEmailAddress() != null) {
                ObjectUtils.setDeleted(detail.getEmailAddress(), true);
                detail.setEmailAddress(null);
            }
            ObjectUtils.setBitCascade(changeSink != null ? changeSink.getCascadeType() : ObjectUtils.CascadeType.DIRTY, getAdaptee(), true);
            if (changeSink != null) {
                // The change is recorded under the field as passed, so a null field produces a
                // change entry with a null property.
                changeSink.addObjectChange(getAdaptee(), recipientField);
            }
        }
    }
}
