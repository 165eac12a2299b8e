/*
 * Drives the e-mail transport of a new WorkflowFixture through its semantic adapter and, after
 * each call, checks the model objects underneath. Each edit is given the fixture's change sink,
 * and the test reads back both the transport's properties and the (object, property) pairs that
 * the sink recorded, in call order. The first test covers the subject and body, user recipients
 * moved between lists, and fixed and receiving address details. The second covers
 * removeBindinglessBro, which removes the contact that holds a given address object and leaves a
 * receiver of anything else alone.
 */
package com.valmeto.tools.model.task.notification;

import com.valmeto.imf.icore.internal.IObjectInternal;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.task.notification.email.EmailContent;
import com.valmeto.metadata.common.task.notification.email.EmailTransportInfo;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.tools.model.task.notification.util.EmailTransportUtils;
import com.valmeto.tools.model.task.notification.util.NotificationTaskUtils;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Editing the e-mail transport through its semantic adapter. */
class SemanticEmailTransportInfoTest extends HostTestBase {

    @Test
    void editsSubjectBodyUsersAndAddresses() {
        WorkflowFixture f = new WorkflowFixture();
        // assertSame checks that the lookup returns the fixture's own adapter instance and not a
        // new one, so edits made through f.semanticInfo land on f.info.
        assertSame(f.semanticInfo, NotificationTaskUtils.getSemanticTransportInfo(f.info));
        f.semanticInfo.setTransportSubject("Build failed", f.sink);
        f.semanticInfo.setEmailContentBody("See the log.", f.sink);
        assertEquals("Build failed", f.info.getSubject());
        assertEquals("See the log.", f.info.getContent().getContent());
        // The sink records one entry per setter, in call order. The body change is recorded
        // against the transport with its CONTENT property, not against the EmailContent object
        // that holds the text.
        assertEquals(List.of(Map.entry(f.info, EmailTransportInfo.Properties.SUBJECT),
                Map.entry(f.info, EmailTransportInfo.Properties.CONTENT)), f.sink.getChanges());
        // a body that an inverse set cleared is set again
        ((IObjectInternal) f.info.getContent()).iInverseSet(EmailContent.Properties.CONTENT, null);
        // After the inverse set cleared the text, setting the same text again writes it back, so
        // the setter does not skip a value just because it was set before.
        f.semanticInfo.setEmailContentBody("See the log.", f.sink);
        assertEquals("See the log.", f.info.getContent().getContent());

        // a user moved from To to Cc leaves To
        WorkflowUser bob = NotificationTaskUtils.createWorkflowUser("Bob", "bob", "Native");
        // The user first joins the task's own recipients. With false, addRecipients does not place
        // the user in a transport list, as ValidationTest also relies on, so the next two calls
        // decide where the user goes.
        f.semanticTask.addRecipients(List.of(bob), false, f.sink);
        f.semanticInfo.addWorkflowUserToInfo(List.of(bob), f.sink, f.semanticInfo.getDefaultWorkflowUserProperty());
        // Adding to Cc after the default list moves the user, so the user ends up in one list and
        // not in both.
        f.semanticInfo.addWorkflowUserToInfo(List.of(bob), f.sink, EmailTransportInfo.Properties.CC_USER_RECIPIENTS);
        assertFalse(f.info.hasToUserRecipients());
        assertEquals(List.of(bob), f.semanticInfo.getWorkflowUsers(EmailTransportInfo.Properties.CC_USER_RECIPIENTS));
        // With a null property, the user is removed from whatever list holds them, and the call
        // returns true. A second call finds nothing and returns false. The task's recipient list
        // still holds the user afterwards.
        assertTrue(f.semanticInfo.removeWorkflowUserToInfo(List.of(bob), f.sink, null));
        assertFalse(f.semanticInfo.removeWorkflowUserToInfo(List.of(bob), f.sink, null));
        assertEquals(List.of(bob), f.task.getRecipients());

        // Each string becomes a new EmailContactDetails whose address object is not receiving,
        // meaning a fixed address and not one filled by a binding.
        f.semanticInfo.addLiteralEmails(EmailTransportInfo.Properties.BCC_EMAIL_RECIPIENTS, List.of("a@x.com"), f.sink);
        EmailContactDetails literal = f.info.getBccEmailRecipients().get(0);
        assertEquals("a@x.com", literal.getEmailAddress().getValue());
        assertFalse(literal.getEmailAddress().isIsReceiving());
        // The empty address and true give a receiving detail. addEmailContactDetails stores this
        // very object, as the assertEquals on the Cc list shows.
        EmailContactDetails dynamic = EmailTransportUtils.createContactDetail("", true);
        f.semanticInfo.addEmailContactDetails(EmailTransportInfo.Properties.CC_EMAIL_RECIPIENTS, List.of(dynamic), f.sink);
        assertEquals(List.of(dynamic), f.semanticInfo.getEmailContactDetails(EmailTransportInfo.Properties.CC_EMAIL_RECIPIENTS));
        // Asking for a property that is not a contact list gives an empty list, not null or an
        // exception.
        assertTrue(f.semanticInfo.getEmailContactDetails(EmailTransportInfo.Properties.SUBJECT).isEmpty());

        // The address is kept beforehand because removal clears the detail's reference to it, and
        // the test still has to check that the address object was deleted and detached.
        StringBoxedReceiverObject address = literal.getEmailAddress();
        // Removal does more than unlink: the detail and its address object are both deleted, and
        // the address loses its container.
        f.semanticInfo.removeEmailContactDetails(EmailTransportInfo.Properties.BCC_EMAIL_RECIPIENTS, List.of(literal), f.sink);
        assertFalse(f.info.hasBccEmailRecipients());
        assertNull(literal.getEmailAddress());
        assertTrue(WorkflowFixture.state(literal).isDeleted() && WorkflowFixture.state(address).isDeleted());
        assertNull(((IObjectInternal) address).iGetContainer());
    }

    @Test
    void anAddressThatLostItsBindingLeavesEveryRecipientList() {
        WorkflowFixture f = new WorkflowFixture();
        // The receiving detail is put straight into the To list, bypassing the adapter and the
        // sink.
        EmailContactDetails detail = EmailTransportUtils.createContactDetail("", true);
        f.info.getToEmailRecipients().add(detail);
        // With a null sink the removal still happens, and the transport is still marked dirty.
        f.semanticInfo.removeBindinglessBro(detail.getEmailAddress(), null);
        assertFalse(f.info.hasToEmailRecipients());
        assertTrue(WorkflowFixture.state(f.info).isDirty());

        // a receiver of anything else is left alone
        WorkflowUser user = NotificationTaskUtils.createWorkflowUserForBinding();
        f.info.getCcEmailRecipients().add(EmailTransportUtils.createContactDetail("b@x.com", false));
        // The username of a user made for binding is a receiver object that no contact detail
        // holds, so nothing is removed and the Cc list keeps its one fixed detail.
        f.semanticInfo.removeBindinglessBro(user.getUsername(), f.sink);
        assertEquals(1, f.info.getCcEmailRecipients().size());
    }
}
