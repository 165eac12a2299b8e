/*
 * Binds dynamic email recipients, either workflow users or plain email addresses, to a
 * notification task instance while keeping the task's own email data in step. Binding adds the
 * recipient to the task and its email transport info, creates a task input named by the username
 * or address, and binds a rollup value of the receiver object to it. Removal finds the input
 * binding by that same name and goes through removeInputBindings, which lets the task drop data
 * for receiver objects losing their binding before the superclass removes the bindings. The token
 * setters update the body or subject, regenerate the input bindings, then prune unused tokenized
 * inputs.
 */
package com.valmeto.tools.model.task.notification.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.property.BoxedReceiverObject;
import com.valmeto.metadata.common.task.notification.NotificationTask;
import com.valmeto.metadata.common.task.notification.email.EmailContactDetails;
import com.valmeto.metadata.common.task.notification.email.EmailTransportInfo;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.model.task.notification.SemanticNotificationTask;
import com.valmeto.tools.model.task.notification.SemanticNotificationTaskInstance;
import com.valmeto.tools.model.task.notification.email.SemanticEmailTransportInfo;
import com.valmeto.tools.model.task.notification.util.EmailTransportUtils;
import com.valmeto.tools.model.task.notification.util.NotificationTaskUtils;
import com.valmeto.tools.model.workflow.binding.semantic.SemanticTaskInput;
import com.valmeto.tools.model.workflow.binding.util.BindingUtils;
import com.valmeto.tools.model.workflow.inst.impl.SemanticTaskInstanceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SemanticNotificationTaskInstanceImpl extends SemanticTaskInstanceImpl implements
    SemanticNotificationTaskInstance {


  /**
   * This method overrides the original TaskInstanceImpl to be able to validate the remaining BRO
   * Bindings and consequently provide the correct instance level data
   */
  @Override
  public void removeInputBindings(List<InputBinding> inputBindings, ObjectChangeSink changeSink) {
    List<BoxedReceiverObject> removedBroBindings = new ArrayList<>();
    // Collect the BROs driving the input bindings being removed
    for (InputBinding inBinding : inputBindings) {
      if (inBinding == null) {
        break;
      }
      TaskInput input = inBinding.getInput();
      SemanticTaskInput semanticTaskInput = BindingUtils.getSemanticTaskInput(input);
      Object driver = semanticTaskInput.getTaskInputDriver();

      if (driver instanceof BoxedReceiverObject) {
        removedBroBindings.add((BoxedReceiverObject) driver);

      }
    }
    // Let the task drop the instance level data of BROs that lose their binding
    if (!removedBroBindings.isEmpty()) {
      // Runs only when at least one removed binding was driven by a BRO, so bindings without one
      // cost no task lookup.
      NotificationTask task = (NotificationTask) getTask();
      SemanticNotificationTask notificationTask = NotificationTaskUtils.getSemanticNotificationTask(task);
      notificationTask.checkBrosWithoutBindings(removedBroBindings, changeSink);
    }
    // The task check runs before the superclass removes the bindings, and every binding in the
    // list is passed on, whether or not it was driven by a BRO.
    super.removeInputBindings(inputBindings, changeSink);
  }


  /**
   * For a user named "u1": u1 is added to the task recipients if absent, added to the email info
   * under userProperty, a task input named "u1" is created, and the receiver object's rollup value
   * is bound to it; returns the result of bindValueToTaskInput.
   */
  @Override
  public boolean bindDynamicUserForEmail(Object bro, WorkflowUser recipient, IProperty userProperty,
      ObjectChangeSink changeSink) {
    NotificationTask task = (NotificationTask) getTask();
    SemanticNotificationTask notificationTask = NotificationTaskUtils.getSemanticNotificationTask(task);
    List<WorkflowUser> selectedUsers = Collections.singletonList(recipient);
    // The recipient guard keeps a repeated bind from adding the user to the task twice; the
    // email-info addition below runs regardless.
    if (!(notificationTask.getRecipients().contains(recipient))) {
      notificationTask.addRecipients(selectedUsers, false, changeSink);
    }
    EmailTransportInfo emailTransportInfo = NotificationTaskUtils.getEmailTransportInfo(task);
    SemanticEmailTransportInfo semanticEmailInfo = EmailTransportUtils.getSemanticEmailInfo(emailTransportInfo);
    semanticEmailInfo.addWorkflowUserToInfo(selectedUsers, changeSink, userProperty);
    // The input is named by username, the same key removeDynamicUserFromEmail later uses with
    // getInputBinding.
    TaskInput taskInput = notificationTask.createTaskInput(recipient.getUsername());
    AbstractValue value = BindingUtils.createRollupValue(bro);
    return bindValueToTaskInput(taskInput, value, changeSink);
  }


  /**
   * Same flow as the user binding but for a plain address: there is no recipient-list step, the
   * details always go into the email info, and the input is named by the email address.
   */
  @Override
  public boolean bindDynamicEmailAddressForEmail(Object broObj, EmailContactDetails details,
      IProperty detailProperty, ObjectChangeSink changeSink) {
    NotificationTask task = (NotificationTask) getTask();
    SemanticNotificationTask notificationTask = NotificationTaskUtils.getSemanticNotificationTask(task);
    List<EmailContactDetails> detailsToAdd = Collections.singletonList(details);
    EmailTransportInfo emailTransportInfo = NotificationTaskUtils.getEmailTransportInfo(task);
    SemanticEmailTransportInfo semanticEmailInfo = EmailTransportUtils.getSemanticEmailInfo(emailTransportInfo);
    semanticEmailInfo.addEmailContactDetails(detailProperty, detailsToAdd, changeSink);
    TaskInput taskInput = notificationTask.createTaskInput(details.getEmailAddress());
    AbstractValue value = BindingUtils.createRollupValue(broObj);
    return bindValueToTaskInput(taskInput, value, changeSink);
  }

  @Override
  public void removeDynamicUserFromEmail(WorkflowUser userToRemove, ObjectChangeSink changeSink) {
    // Removing by username through removeInputBindings means the BRO cleanup runs here too.
    removeInputBindings(Collections.singletonList(getInputBinding(userToRemove.getUsername())), changeSink);
  }

  @Override
  public void removeDynamicEmailAddressFromEmail(EmailContactDetails details, ObjectChangeSink changeSink) {
    // The address is the key given to the input at bind time, so it finds the same binding.
    removeInputBindings(Collections.singletonList(getInputBinding(details.getEmailAddress())), changeSink);
  }

  /**
   * Order matters here: the new body is stored first, then bindings are created for the content's
   * tokens, and only then are tokenized inputs that are no longer used removed.
   */
  @Override
  public void setTokenisedEmailContent(Workflow workflow, String updatedText, ObjectChangeSink changeSink) {
    SemanticEmailTransportInfo semanticInfo =
        EmailTransportUtils.getSemanticEmailInfo(NotificationTaskUtils.getEmailTransportInfo((NotificationTask) getTask()));
    semanticInfo.setEmailContentBody(updatedText, changeSink);
    NotificationTaskUtils.createInputBindingsForNonReusableNotificationTaskContent(workflow, getAdaptee(),
        (NotificationTask) getAdaptee().getTask(), changeSink);
    removeUnusedTokenizedTaskInputs(changeSink);
  }

  /**
   * Follows the same three steps as the body setter, but for the subject text.
   */
  @Override
  public void setTokenisedSubject(Workflow workflow, String updatedText, ObjectChangeSink changeSink) {
    SemanticEmailTransportInfo semanticInfo =
        EmailTransportUtils.getSemanticEmailInfo(NotificationTaskUtils.getEmailTransportInfo((NotificationTask) getTask()));
    semanticInfo.setTransportSubject(updatedText, changeSink);
    NotificationTaskUtils.createInputBindingsForNonReusableNotificationTaskSubject(workflow, getAdaptee(),
        (NotificationTask) getAdaptee().getTask(), changeSink);
    removeUnusedTokenizedTaskInputs(changeSink);
  }

}
