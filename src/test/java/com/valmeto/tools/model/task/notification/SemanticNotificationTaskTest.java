/*
 * Exercises the notification task's semantic adapter on a new WorkflowFixture. It covers the
 * defaults laid down when the fixture is built, the sender, adding, looking up and removing
 * recipients, the subject of a given transport, the map of tokenizable properties, and replacing
 * and removing the single transport. The second test adds a user made for binding, binds a
 * workflow variable to its username through updateBinding, and then passes that username to
 * checkBrosWithoutBindings. Each edit passes the fixture's sink, and the checks read the model
 * objects, their dirty or deleted state and the sink's recorded changes.
 */
package com.valmeto.tools.model.task.notification;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.property.BoxedReceiverObject;
import com.valmeto.metadata.common.task.notification.NotificationTask;
import com.valmeto.metadata.common.task.notification.email.EmailContent;
import com.valmeto.metadata.common.task.notification.email.EmailTransportInfo;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.metadata.common.value.RollupVariableValue;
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

/** Editing a notification task through its semantic adapter. */
class SemanticNotificationTaskTest extends HostTestBase {

    @Test
    void editsSenderRecipientsSubjectAndTransports() {
        WorkflowFixture f = new WorkflowFixture();
        // The defaults give exactly one transport, the one the fixture took as f.info, and it
        // already has an EmailContent.
        assertEquals(List.of(f.info), f.task.getTransports());
        assertTrue(f.info.getContent() instanceof EmailContent);
        assertSame(f.task, f.semanticTask.getAdaptee());

        f.semanticTask.setSender("ops@valmeto.com", f.sink);
        assertEquals("ops@valmeto.com", f.task.getSender());
        // The sender change is the sink's first entry, so the defaults applied in the fixture's
        // constructor recorded nothing in this sink.
        assertEquals(Map.entry(f.task, NotificationTask.Properties.SENDER), f.sink.getChanges().get(0));
        assertTrue(WorkflowFixture.state(f.task).isDirty());

        WorkflowUser bob = NotificationTaskUtils.createWorkflowUser("Bob", "bob", "Native");
        WorkflowUser eve = NotificationTaskUtils.createWorkflowUser("Eve", "eve", "Native");
        f.semanticTask.addRecipients(List.of(bob, eve), false, f.sink);
        f.semanticInfo.addWorkflowUserToInfo(List.of(bob, eve), f.sink, EmailTransportInfo.Properties.CC_USER_RECIPIENTS);
        // Users are looked up by the third and second arguments of createWorkflowUser joined with
        // a backslash. A name never added, such as Native\carol, gives null.
        assertTrue(f.semanticTask.containsUser("Native\\bob"));
        assertSame(eve, f.semanticTask.getUser("Native\\eve"));
        assertNull(f.semanticTask.getUser("Native\\carol"));

        // Removing a recipient takes the user out of the task's list and out of the transport's Cc
        // list. It also deletes the user object, which clears its username.
        f.semanticTask.removeRecipients(List.of(bob), f.sink);
        assertEquals(List.of(eve), f.task.getRecipients());
        assertEquals(List.of(eve), f.info.getCcUserRecipients());
        assertNull(bob.getUsername());
        assertTrue(WorkflowFixture.state(bob).isDeleted());

        f.semanticTask.updateTransportInfo(f.info, "Daily report", f.sink);
        assertEquals("Daily report", f.info.getSubject());
        // The check reads the sink's last entry because earlier edits in this test already
        // recorded changes. The subject change is recorded against the transport.
        assertEquals(Map.entry(f.info, EmailTransportInfo.Properties.SUBJECT), f.sink.getChanges().get(f.sink.getChanges().size() - 1));

        // The map holds exactly two entries: the transport with its SUBJECT property, and the
        // content object with its CONTENT property. Map.equals ignores the order of entries.
        Map<Object, List<IProperty>> tokenizable = f.semanticTask.getTokenizableProperties();
        assertEquals(Map.of(f.info, List.of(EmailTransportInfo.Properties.SUBJECT),
                f.info.getContent(), List.of(EmailContent.Properties.CONTENT)), tokenizable);

        // only one transport is kept: a new one replaces it
        EmailTransportInfo replacement = EmailTransportUtils.createEmailTransportInfo();
        f.semanticTask.addTransportInfo(replacement, f.sink);
        assertEquals(List.of(replacement), f.task.getTransports());
        // Removing the only transport leaves the task with none and deletes the transport object.
        f.semanticTask.removeTransportInfo(replacement, f.sink);
        assertFalse(f.task.hasTransports());
        assertTrue(WorkflowFixture.state(replacement).isDeleted());
    }

    @Test
    void bindsAVariableAndDropsRecipientsWhoseBindingWasRemoved() {
        WorkflowFixture f = new WorkflowFixture();
        WorkflowUser dynamic = NotificationTaskUtils.createWorkflowUserForBinding();
        // With true, addRecipients also puts the user into the transport's To user list, as the
        // next check confirms.
        f.semanticTask.addRecipients(List.of(dynamic), true, f.sink);
        assertEquals(List.of(dynamic), f.info.getToUserRecipients());

        // The binding is made on the task instance, keyed by the username. Its value wraps the
        // variable, and its input takes the variable's type, which is integer as set in the
        // fixture.
        f.semanticTask.updateBinding(dynamic.getUsername(), f.count);
        InputBinding binding = f.semanticInstance.getInputBinding(dynamic.getUsername());
        assertSame(f.count, ((RollupVariableValue) binding.getValue()).getVariable());
        assertEquals("integer", binding.getInput().getType());

        // The list names receivers whose binding counts as removed. The user who owns that
        // username leaves both the task's recipients and the To list.
        f.semanticTask.checkBrosWithoutBindings(List.<BoxedReceiverObject>of(dynamic.getUsername()), f.sink);
        assertFalse(f.task.hasRecipients());
        assertFalse(f.info.hasToUserRecipients());
    }
}
