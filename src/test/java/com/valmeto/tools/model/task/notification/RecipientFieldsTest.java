/*
 * Checks how one recipient field, Cc here, is turned into designer text. Literal users and
 * addresses are joined into one string, while dynamic entries bound to a parameter or variable
 * come back as objects with their ${...} text. It also checks the field labels To, Cc and Bcc,
 * their mapping to indexes and user properties, and the "Unassigned" fallback.
 */
package com.valmeto.tools.model.task.notification;

import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.tools.model.task.notification.util.EmailTransportUtils;
import com.valmeto.tools.model.task.notification.util.NotificationTaskUtils;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Set;

import static com.valmeto.metadata.common.task.notification.email.EmailTransportInfo.Properties.BCC_USER_RECIPIENTS;
import static com.valmeto.metadata.common.task.notification.email.EmailTransportInfo.Properties.CC_EMAIL_RECIPIENTS;
import static com.valmeto.metadata.common.task.notification.email.EmailTransportInfo.Properties.CC_USER_RECIPIENTS;
import static com.valmeto.metadata.common.task.notification.email.EmailTransportInfo.Properties.TO_USER_RECIPIENTS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/** The recipient fields as the designer shows them. */
class RecipientFieldsTest extends HostTestBase {

    @Test
    void showsLiteralAndDynamicRecipientsOfAField() {
        WorkflowFixture f = new WorkflowFixture();
        // bob is added to the task first, then referenced from the Cc user list.
        WorkflowUser bob = NotificationTaskUtils.createWorkflowUser("Bob", "bob", "Native");
        f.semanticTask.addRecipients(List.of(bob), false, f.sink);
        f.semanticInfo.addWorkflowUserToInfo(List.of(bob), f.sink, CC_USER_RECIPIENTS);
        f.semanticInfo.addLiteralEmails(CC_EMAIL_RECIPIENTS, List.of("a@x.com"), f.sink);
        WorkflowUser dynamicUser = NotificationTaskUtils.createWorkflowUserForBinding();
        f.semanticInstance.bindDynamicUserForEmail(f.recipient, dynamicUser, CC_USER_RECIPIENTS, f.sink);
        EmailContactDetails dynamicAddress = EmailTransportUtils.createContactDetail("", true);
        f.semanticInstance.bindDynamicEmailAddressForEmail(f.count, dynamicAddress, CC_EMAIL_RECIPIENTS, f.sink);

        // Literal entries are joined with " ; ", users before addresses, and the text ends with a
        // trailing " ; ". The dynamic user and address do not appear in it.
        assertEquals("Native\\bob ; a@x.com ; ",
                EmailTransportUtils.getLiteralEmailFieldText(CC_EMAIL_RECIPIENTS, CC_USER_RECIPIENTS, f.info, f.instance));
        // Dynamic entries come back as the objects themselves, the user before the address.
        assertEquals(List.of(dynamicUser, dynamicAddress),
                EmailTransportUtils.getDynamicEmailFieldText(CC_EMAIL_RECIPIENTS, CC_USER_RECIPIENTS, f.info, f.instance));
        // A dynamic user shows as the ${par:...} text of the parameter it is bound to; a literal
        // user shows as its qualified name.
        assertEquals("${par:Recipient}", EmailTransportUtils.formatWorkflowUserForEmailField(dynamicUser));
        assertEquals("Native\\bob", EmailTransportUtils.formatWorkflowUserForEmailField(bob));
        // A dynamic address shows as the ${var:...} text of its bound variable, found through the
        // instance's input bindings.
        assertEquals("${var:Count}",
                EmailTransportUtils.formatEmailContactDetailForEmailField(dynamicAddress, f.instance.getInputBindings()));
        assertEquals("${var:Count}", EmailTransportUtils.getDisplayTextForDynamicUserValue(f.task, dynamicAddress));

        // bob is at first only in Cc. Once he is also in Bcc, Bcc is reported; after removal with
        // a null property, the field is Unassigned.
        assertEquals(EmailTransportUtils.RECIPIENT_CC_FIELD, EmailTransportUtils.getEmailField(bob, f.info));
        f.semanticInfo.addWorkflowUserToInfo(List.of(bob), f.sink, BCC_USER_RECIPIENTS);
        assertEquals("Bcc", EmailTransportUtils.getEmailField(bob, f.info));
        f.semanticInfo.removeWorkflowUserToInfo(List.of(bob), f.sink, null);
        assertEquals("Unassigned", EmailTransportUtils.getEmailField(bob, f.info));
    }

    @Test
    void mapsEachFieldLabelToItsIndexAndUserProperty() {
        // The labels are three distinct strings in To, Cc, Bcc order, and each label maps to its
        // own index.
        assertEquals(3, Set.of(EmailTransportUtils.notificationTypes).size());
        assertEquals(List.of("To", "Cc", "Bcc"), List.of(EmailTransportUtils.notificationTypes));
        for (int i = 0; i < 3; i++) {
            assertEquals(i, EmailTransportUtils.getEmailRecipientIndex(EmailTransportUtils.notificationTypes[i]));
        }
        assertEquals(List.of(TO_USER_RECIPIENTS, CC_USER_RECIPIENTS, BCC_USER_RECIPIENTS),
                List.of(EmailTransportUtils.notificationTypes).stream().map(EmailTransportUtils::getUserPropertyFromEmailField).toList());
        // An unknown label falls back to index 0, the same as To, but has no user property.
        assertEquals(0, EmailTransportUtils.getEmailRecipientIndex("Unassigned"));
        assertNull(EmailTransportUtils.getUserPropertyFromEmailField("Unassigned"));
    }
}
