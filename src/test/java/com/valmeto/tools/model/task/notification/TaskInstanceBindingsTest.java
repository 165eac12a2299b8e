/*
 * Checks how the task instance's semantic adapter ties workflow parameters and variables to a
 * notification task. It binds dynamic users and receiving addresses into a transport list and
 * removes them again, and it binds the ${par:...} and ${var:...} tokens found in the subject and
 * body. Bindings are read back from the instance's input bindings, and tokenBindings turns those
 * with tokenized inputs into a map from token to bound name. The checks look at both the instance
 * and the task with its transport, since binding a dynamic receiver also adds it as a recipient,
 * and removing it drops the recipient.
 */
package com.valmeto.tools.model.task.notification;

import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.metadata.common.value.RollupParameterValue;
import com.valmeto.metadata.common.value.RollupVariableValue;
import com.valmeto.tools.model.task.notification.util.EmailTransportUtils;
import com.valmeto.tools.model.task.notification.util.NotificationTaskUtils;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.valmeto.metadata.common.task.notification.email.EmailTransportInfo.Properties.CC_USER_RECIPIENTS;
import static com.valmeto.metadata.common.task.notification.email.EmailTransportInfo.Properties.TO_EMAIL_RECIPIENTS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The input bindings of a notification task instance. */
class TaskInstanceBindingsTest extends HostTestBase {

    /** Each tokenized input's token and the name of what it is bound to. */
    private static Map<String, String> tokenBindings(WorkflowFixture f) {
        // A TreeMap keeps the keys sorted, but the tests compare with Map.equals, where order does
        // not count. Since keys are tokens, a token bound twice would keep only its last name.
        Map<String, String> bindings = new TreeMap<>();
        for (InputBinding binding : f.instance.getInputBindings()) {
            // Inputs that are not tokenized, such as those of dynamic users and addresses, are
            // skipped.
            if (binding.getInput() instanceof TokenizedTaskInput) {
                // A value that is not a parameter value is cast to a variable value, so any other
                // kind of value ends in a ClassCastException.
                bindings.put(((TokenizedTaskInput) binding.getInput()).getToken(), binding.getValue() instanceof RollupParameterValue
                        ? ((RollupParameterValue) binding.getValue()).getParameter().getName()
                        : ((RollupVariableValue) binding.getValue()).getVariable().getName());
            }
        }
        return bindings;
    }

    @Test
    void bindsAndUnbindsDynamicRecipients() {
        WorkflowFixture f = new WorkflowFixture();
        WorkflowUser user = NotificationTaskUtils.createWorkflowUserForBinding();
        // One call returns true and does three things: it adds the user to the task's recipients,
        // adds the user to the list the property names, and creates an instance binding keyed by
        // the username whose value points at the parameter.
        assertTrue(f.semanticInstance.bindDynamicUserForEmail(f.recipient, user, CC_USER_RECIPIENTS, f.sink));
        assertEquals(List.of(user), f.task.getRecipients());
        assertEquals(List.of(user), f.info.getCcUserRecipients());
        InputBinding userBinding = f.semanticInstance.getInputBinding(user.getUsername());
        assertSame(f.recipient, ((RollupParameterValue) userBinding.getValue()).getParameter());

        EmailContactDetails address = EmailTransportUtils.createContactDetail("", true);
        // Addresses work the same way with a variable. The binding is keyed by the detail's
        // address object, and the detail goes into the To address list.
        assertTrue(f.semanticInstance.bindDynamicEmailAddressForEmail(f.count, address, TO_EMAIL_RECIPIENTS, f.sink));
        assertEquals(List.of(address), f.info.getToEmailRecipients());
        assertSame(f.count, ((RollupVariableValue) f.semanticInstance.getInputBinding(address.getEmailAddress()).getValue()).getVariable());

        // removing a dynamic recipient's binding drops the recipient
        f.semanticInstance.removeDynamicUserFromEmail(user, f.sink);
        assertFalse(f.task.hasRecipients());
        assertFalse(f.info.hasCcUserRecipients());
        // Removal deletes the binding object itself, not only the recipient entries.
        assertTrue(WorkflowFixture.state(userBinding).isDeleted());
        f.semanticInstance.removeDynamicEmailAddressFromEmail(address, f.sink);
        assertFalse(f.info.hasToEmailRecipients());
        // Each removal deleted only its own binding, so after both removals the instance holds
        // none.
        assertTrue(f.instance.getInputBindings().isEmpty());
    }

    @Test
    void bindingsOfUnboundReceiversAndNullsAreSkipped() {
        WorkflowFixture f = new WorkflowFixture();
        WorkflowUser user = NotificationTaskUtils.createWorkflowUserForBinding();
        f.semanticTask.addRecipients(List.of(user), true, f.sink);
        // addRecipients alone creates no binding. Removal then finds none and leaves the user
        // among the task's recipients.
        assertNull(f.semanticInstance.getInputBinding(user.getUsername()));
        f.semanticInstance.removeDynamicUserFromEmail(user, f.sink);
        assertEquals(List.of(user), f.task.getRecipients());

        // binding the same receiver again replaces its binding
        f.semanticInstance.bindDynamicUserForEmail(f.recipient, user, CC_USER_RECIPIENTS, f.sink);
        f.semanticInstance.bindDynamicUserForEmail(f.name, user, CC_USER_RECIPIENTS, f.sink);
        // Rebinding to the Name parameter leaves one binding and lists the user once, so a second
        // bind does not duplicate either.
        assertEquals(1, f.instance.getInputBindings().size());
        assertEquals(List.of(user), f.task.getRecipients());
    }

    @Test
    void bindsTheTokensOfSubjectAndBodyAndDropsThoseNoLongerUsed() {
        WorkflowFixture f = new WorkflowFixture();
        // Of the three subject tokens, ${par:Missing} names no parameter in the fixture's
        // workflow, which has only Recipient, Name and Count, so it gets no binding. The body text
        // is stored as given.
        f.semanticInstance.setTokenisedSubject(f.workflow, "${par:Name}: ${var:Count} builds, ${par:Missing}", f.sink);
        f.semanticInstance.setTokenisedEmailContent(f.workflow, "Dear ${par:Name}", f.sink);
        assertEquals("Dear ${par:Name}", f.info.getContent().getContent());
        // ${par:Name} appears in both texts but is bound once, so two bindings exist: Name and
        // Count.
        assertEquals(Map.of("${par:Name}", "Name", "${var:Count}", "Count"), tokenBindings(f));
        assertEquals(2, f.instance.getInputBindings().size());

        // a token removed from the subject but still in the body keeps its binding
        f.semanticInstance.setTokenisedSubject(f.workflow, "Report", f.sink);
        // Count goes because no text uses it any more. Name stays because the body still holds it.
        assertEquals(Map.of("${par:Name}", "Name"), tokenBindings(f));
        // With no tokens left in either text, the last binding goes, and the instance is marked
        // dirty.
        f.semanticInstance.setTokenisedEmailContent(f.workflow, "Dear all", f.sink);
        assertTrue(f.instance.getInputBindings().isEmpty());
        assertTrue(WorkflowFixture.state(f.instance).isDirty());
    }
}
