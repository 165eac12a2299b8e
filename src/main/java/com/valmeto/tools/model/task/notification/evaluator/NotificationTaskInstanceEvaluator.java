/*
 * Validates a notification task instance by running two evaluators in turn on the same target and
 * the same diagnostic list: the notification-specific evaluator first, then the general task
 * instance evaluator. Both are created once in the constructor and reused on every call, so
 * diagnostics from both checks pile up in the caller's list.
 */
package com.valmeto.tools.model.task.notification.evaluator;

import com.valmeto.imf.validation.Diagnostic;
import com.valmeto.imf.validation.Evaluator;
import com.valmeto.imf.validation.ObjectValidator;
import com.valmeto.imf.validation.UnresolvableEvaluatorException;
import com.valmeto.metadata.common.workflow.evaluator.TaskInstanceEvaluator;

import java.util.List;

public class NotificationTaskInstanceEvaluator implements Evaluator {

  private TaskInstanceEvaluator defaultEvaluator;
  private com.valmeto.metadata.common.task.notificationtask.evaluator.NotificationTaskInstanceEvaluator instanceEvaluator;

  public NotificationTaskInstanceEvaluator() {
    defaultEvaluator = new TaskInstanceEvaluator();
    instanceEvaluator =
        new com.valmeto.metadata.common.task.notificationtask.evaluator.NotificationTaskInstanceEvaluator();
  }

  @Override
  public void evaluateConstraints(Object targetObject, List<Diagnostic> returnDiagnostics,
      ObjectValidator validationServiceProvider) throws UnresolvableEvaluatorException {
    // Notification checks run first, so their diagnostics come before the generic ones; if this
    // call throws, the generic checks are skipped.
    instanceEvaluator.evaluateConstraints(targetObject, returnDiagnostics, validationServiceProvider);
    defaultEvaluator.evaluateConstraints(targetObject, returnDiagnostics, validationServiceProvider);
  }
}
