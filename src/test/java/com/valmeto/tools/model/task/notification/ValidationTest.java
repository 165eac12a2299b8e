/*
 * Runs ObjectValidatorImpl on notification tasks and task instances and compares the diagnostics'
 * constraint ids, root and failure objects, and message texts. validTask builds a task that breaks
 * no rule while sitting exactly at both length limits, 128 characters of subject and 4000 of body,
 * so each test can break one rule by a single step. Task-level rules cover addresses, subject and
 * body lengths, and recipients. Instance-level rules cover tokens in the subject or body that no
 * input binding serves.
 */
package com.valmeto.tools.model.task.notification;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.validation.Diagnostic;
import com.valmeto.imf.validation.ObjectValidatorImpl;
import com.valmeto.imf.validation.UnresolvableEvaluatorException;
import com.valmeto.metadata.common.task.notification.NotificationTask;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.tools.model.task.notification.util.EmailTransportUtils;
import com.valmeto.tools.model.task.notification.util.NotificationTaskUtils;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static com.valmeto.metadata.common.task.notification.email.EmailTransportInfo.Properties.TO_EMAIL_RECIPIENTS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Validating notification tasks and their task instances as the host does. */
class ValidationTest extends HostTestBase {

    private static List<Diagnostic> validate(Object object) throws UnresolvableEvaluatorException {
        // A new validator is made for each call, and UnresolvableEvaluatorException passes up to
        // the test.
        return new ObjectValidatorImpl().validate(object);
    }

    private static List<String> constraintIds(List<Diagnostic> diagnostics) {
        // The ids keep the diagnostics' order, so comparing lists also checks the order in which
        // rules are reported.
        return diagnostics.stream().map(Diagnostic::getConstraintId).toList();
    }

    /** A task named Notify with a valid To address, subject and body. */
    private static WorkflowFixture validTask() {
        WorkflowFixture f = new WorkflowFixture();
        ((IObjectImpl) f.task).iSet(NotificationTask.Properties.NAME, "Notify");
        // Without a fixed To address the task would fail with NO_RECIPIENTS, as
        // aTaskNeedsRecipientsInItsTransport shows.
        f.semanticInfo.addLiteralEmails(TO_EMAIL_RECIPIENTS, List.of("ops@valmeto.com"), f.sink);
        // 128 characters is the longest subject accepted; 129 is reported further down.
        f.semanticInfo.setTransportSubject("s".repeat(128), f.sink);
        f.semanticInfo.setEmailContentBody("b".repeat(4000), f.sink);
        return f;
    }

    @Test
    void reportsTheBrokenRulesOfANotificationTaskWithTheBundlesTexts() throws Exception {
        WorkflowFixture f = validTask();
        assertTrue(validate(f.task).isEmpty());
        // An address whose domain has several labels and a hyphen still counts as valid.
        EmailTransportUtils.addToEmail(f.info, "ops@mail-relay.valmeto.com", false);
        assertTrue(validate(f.task).isEmpty());

        EmailTransportUtils.addCcEmail(f.info, "not an address", false);
        f.semanticInfo.setTransportSubject("s".repeat(129), f.sink);
        // Two broken rules give two diagnostics, with the address rule ahead of the subject
        // length.
        List<Diagnostic> diagnostics = validate(f.task);
        assertEquals(List.of("INVALID_EMAIL", "INVALID_SUBJECT_LENGTH"), constraintIds(diagnostics));
        Diagnostic invalidEmail = diagnostics.get(0);
        assertEquals(f.task, invalidEmail.getRootObject());
        // The bad address, although it sits in the transport, is reported against the task's
        // TRANSPORTS property.
        assertEquals(Map.of(f.task, List.<IProperty>of(NotificationTask.Properties.TRANSPORTS)), invalidEmail.getFailureObjects());
        assertEquals(List.of("The notification task Notify has an invalid e-mail address."), invalidEmail.getErrorMessages());
        assertEquals(List.of("The subject of the notification task Notify is longer than 128 characters."),
                diagnostics.get(1).getErrorMessages());
    }

    @Test
    void aTaskNeedsRecipientsInItsTransport() throws Exception {
        WorkflowFixture f = new WorkflowFixture();
        // Removing the only transport leaves no recipients anywhere, and the failure points at the
        // task's RECIPIENTS.
        f.semanticTask.removeTransportInfo(f.info, f.sink);
        List<Diagnostic> none = validate(f.task);
        assertEquals(List.of("NO_RECIPIENTS"), constraintIds(none));
        assertEquals(List.of(NotificationTask.Properties.RECIPIENTS), none.get(0).getFailureObjects().get(f.task));
        // The task has no name in this test, so the text shows nothing between "task" and "has".
        assertEquals("The notification task  has no recipients.", none.get(0).getErrorMessages().get(0));

        // recipients of the task that no transport sends to do not count
        f.semanticTask.addTransportInfo(EmailTransportUtils.createEmailTransportInfo(), f.sink);
        WorkflowUser bob = NotificationTaskUtils.createWorkflowUser("Bob", "bob", "Native");
        // With false, the user stays out of the new transport, so the failure now points at
        // TRANSPORTS instead of RECIPIENTS.
        f.semanticTask.addRecipients(List.of(bob), false, f.sink);
        List<Diagnostic> noneInTransport = validate(f.task);
        assertEquals(List.of("NO_RECIPIENTS"), constraintIds(noneInTransport));
        assertEquals(List.of(NotificationTask.Properties.TRANSPORTS), noneInTransport.get(0).getFailureObjects().get(f.task));

        // a receiving address gets its value from a binding, so it is not checked
        EmailTransportUtils.addBccEmail(NotificationTaskUtils.getEmailTransportInfo(f.task), "${par:Recipient}", true);
        // The token-like value is not checked as an address, yet it counts as a recipient, which
        // clears NO_RECIPIENTS.
        assertTrue(validate(f.task).isEmpty());
    }

    @Test
    void aBodyOverTheLimitIsReported() throws Exception {
        WorkflowFixture f = validTask();
        // 4001 characters is one over the limit, and only the body rule fires.
        f.semanticInfo.setEmailContentBody("b".repeat(4001), f.sink);
        List<Diagnostic> diagnostics = validate(f.task);
        assertEquals(List.of("INVALID_BODY_LENGTH"), constraintIds(diagnostics));
        assertEquals("The body of the notification task Notify is longer than 4000 characters.",
                diagnostics.get(0).getErrorMessages().get(0));
    }

    @Test
    void reportsTheTokensOfSubjectAndBodyThatHaveNoBinding() throws Exception {
        WorkflowFixture f = validTask();
        f.semanticInstance.setTokenisedSubject(f.workflow, "Build ${par:Name}", f.sink);
        f.semanticInstance.setTokenisedEmailContent(f.workflow, "By ${var:Count}", f.sink);
        // Name is a parameter and Count a variable of the fixture's workflow, so both tokens get
        // bindings and the instance is valid.
        assertTrue(validate(f.instance).isEmpty());

        f.semanticInstance.setTokenisedEmailContent(f.workflow, "By ${par:Missing}", f.sink);
        List<Diagnostic> body = validate(f.instance);
        assertEquals(List.of("BODY_CONTAINS_INVALID_TOKENS"), constraintIds(body));
        // Token rules are reported on the task instance as the root object, not on the task.
        assertEquals(f.instance, body.get(0).getRootObject());
        assertEquals("The body of the notification task Notify holds the token ${par:Missing}, which is bound to nothing.",
                body.get(0).getErrorMessages().get(0));

        // the first unbound token is reported, the subject's before the body's
        f.semanticInstance.setTokenisedSubject(f.workflow, "Build ${var:Other}", f.sink);
        // Both texts now hold an unbound token, yet only one diagnostic comes back, the subject's.
        List<Diagnostic> subject = validate(f.instance);
        assertEquals(List.of("SUBJECT_CONTAINS_INVALID_TOKENS"), constraintIds(subject));
        assertEquals("The subject of the notification task Notify holds the token ${var:Other}, which is bound to nothing.",
                subject.get(0).getErrorMessages().get(0));
    }
}
