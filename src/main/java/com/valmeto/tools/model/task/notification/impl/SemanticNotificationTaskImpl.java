/*
 * Edits an adapted notification task's recipients, transports, sender and input bindings, and
 * records each edit. Every mutator follows one order: change the adaptee, set the cascade bit
 * (using the sink's cascade type, or DIRTY when the sink is null), then report the changed
 * property to the sink if one is given. Recipient changes fan out to each transport through its
 * SemanticTransportInfo adapter, whose base implementation does nothing. addTransportInfo clears
 * the list before adding, so each call leaves a single transport, and initializePropertyDefaults
 * seeds that transport with an email one.
 */
package com.valmeto.tools.model.task.notification.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.utils.AdapterUtils;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.property.BoxedReceiverObject;
import com.valmeto.metadata.common.task.notification.NotificationTask;
import com.valmeto.metadata.common.task.notification.NotificationTransportInfo;
import com.valmeto.metadata.common.task.notification.email.EmailTransportInfo;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.model.common.io.DerivedOutputProvider;
import com.valmeto.tools.model.common.io.DerivedOutputProviderManager;
import com.valmeto.tools.model.task.notification.SemanticNotificationTask;
import com.valmeto.tools.model.task.notification.SemanticTransportInfo;
import com.valmeto.tools.model.task.notification.util.EmailTransportUtils;
import com.valmeto.tools.model.task.notification.util.NotificationTaskUtils;
import com.valmeto.tools.model.workflow.binding.util.BindingUtils;
import com.valmeto.tools.model.workflow.inst.SemanticTaskInstance;
import com.valmeto.tools.model.workflow.utils.WorkflowUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SemanticNotificationTaskImpl extends AbstractSemanticNotificationTask implements
    SemanticNotificationTask {

  /**
   * This method overrides the original TaskOutputImpl to assert that no output is created
   * for a missing (null) element.
   */
  @Override
  public TaskOutput createTaskOutputImpl(Object broObj) {
    // Assertions run only when the JVM is started with -ea; without it a null reaches the
    // superclass unchecked.
    assert broObj != null;
    
    return super.createTaskOutputImpl(broObj);
  }
  /*
   * If one of the UserInfos does not have an active binding with the provided BRO then the
   * instance level data for that UserInfo should be removed
   */
  @Override
  public void checkBrosWithoutBindings(List<BoxedReceiverObject> removedBroBindings, ObjectChangeSink changeSink) {
    // For each removed BRO, a WorkflowUser container is dropped as a recipient, which also marks
    // it deleted and informs the transports. Every transport then gets the BRO to clear its own
    // data, whatever the container type.
    for (BoxedReceiverObject bro : removedBroBindings) {
      Object obj = ObjectUtils.getContainer(bro);
      if (obj instanceof WorkflowUser) {
        WorkflowUser user = (WorkflowUser) obj;
        removeRecipients(Collections.singletonList(user), changeSink);
      }
      for (NotificationTransportInfo info : getAdaptee().getTransports()) {
        SemanticTransportInfo semanticTransportInfo = NotificationTaskUtils.getSemanticTransportInfo(info);
        semanticTransportInfo.removeBindinglessBro(bro, changeSink);
      }
    }
  }

  @Override
  public boolean containsUser(String userName) {
    // Compares the given name against each recipient's username value, so userName must not be
    // null or equals throws NullPointerException.
    for (WorkflowUser existingUser : getAdaptee().getRecipients()) {
      if (userName.equals(existingUser.getUsername().getValue())) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public WorkflowUser getUser(String userName) {
    // Same scan as containsUser, but returns the first recipient whose username matches, or null
    // when none does.
    for (WorkflowUser existingUser : getAdaptee().getRecipients()) {
      if (userName.equals(existingUser.getUsername().getValue())) {
        return existingUser;
      }
    }
    return null;
  }

  @Override
  public void addRecipients(List<WorkflowUser> selectedUsers, boolean addToInfos, ObjectChangeSink changeSink) {
    getAdaptee().getRecipients().addAll(selectedUsers);
    // With a null sink the cascade falls back to DIRTY and no change is reported; the later
    // mutators repeat this rule.
    ObjectUtils.setBitCascade(changeSink != null ? changeSink.getCascadeType() : ObjectUtils.CascadeType.DIRTY, getAdaptee(),
        true);
    if (changeSink != null) {
      changeSink.addObjectChange(getAdaptee(), NotificationTask.Properties.RECIPIENTS);
    }
    // Transports receive the new users only when addToInfos is set, under the property each
    // transport names as its default; the base transport returns null for that property and
    // ignores the call.
    if (addToInfos) {
      for (NotificationTransportInfo info : getAdaptee().getTransports()) {
        SemanticTransportInfo semanticTransportInfo = NotificationTaskUtils.getSemanticTransportInfo(info);
        semanticTransportInfo.addWorkflowUserToInfo(selectedUsers, changeSink, semanticTransportInfo.getDefaultWorkflowUserProperty());
      }
    }
  }

  protected List<DerivedOutputProvider> getDerivedOutputProvidersImpl() {
    // Always returns a new one-element list holding whatever provider the manager maps to the
    // adaptee.
    List<DerivedOutputProvider> providerList = new ArrayList<>();
    DerivedOutputProvider provider = DerivedOutputProviderManager.getInstance().getProvider(getAdaptee());
    providerList.add(provider);
    return providerList;
  }

  
  @Override
  public void removeRecipients(List<WorkflowUser> usersToRemove, ObjectChangeSink changeSink) {
    
    // Each user and, when present, its username object are marked deleted, and the username is
    // then cleared. The null check skips marking a username that is already missing.
    for (WorkflowUser user : usersToRemove) {
      if (user.getUsername() != null) {
        ObjectUtils.setDeleted(user.getUsername(), true);
      }
      user.setUsername(null);
      ObjectUtils.setDeleted(user, true);

    }
    getAdaptee().getRecipients().removeAll(usersToRemove);
    ObjectUtils.setBitCascade(changeSink != null ? changeSink.getCascadeType() : ObjectUtils.CascadeType.DIRTY, getAdaptee(),
        true);
    if (changeSink != null) {
      changeSink.addObjectChange(getAdaptee(), NotificationTask.Properties.RECIPIENTS);
    }

    // Unlike addRecipients, the transports are told of the removal with a null property and no
    // flag, and their boolean results are ignored.
    for (NotificationTransportInfo info : getAdaptee().getTransports()) {
      SemanticTransportInfo semanticTransportInfo = NotificationTaskUtils.getSemanticTransportInfo(info);
      semanticTransportInfo.removeWorkflowUserToInfo(usersToRemove, changeSink, null);
    }

  }

  @Override
  public void addTransportInfo(NotificationTransportInfo info, ObjectChangeSink changeSink) {

    // Only one transport is kept: any existing transport is replaced
    getTransports().clear();

    // Add the new transport
    getTransports().add(info);
    ObjectUtils.setBitCascade(changeSink != null ? changeSink.getCascadeType() : ObjectUtils.CascadeType.DIRTY, getAdaptee(),
        true);
    if (changeSink != null) {
      changeSink.addObjectChange(getAdaptee(), NotificationTask.Properties.TRANSPORTS);
    }
  }


  @Override
  public void removeTransportInfo(NotificationTransportInfo info, ObjectChangeSink changeSink) {

    // The transport is marked deleted before it leaves the list, then the task is flagged and
    // TRANSPORTS reported.
    ObjectUtils.setDeleted(info, true);
    getTransports().remove(info);
    ObjectUtils.setBitCascade(changeSink != null ? changeSink.getCascadeType() : ObjectUtils.CascadeType.DIRTY, getAdaptee(),
        true);
    if (changeSink != null) {
      changeSink.addObjectChange(getAdaptee(), NotificationTask.Properties.TRANSPORTS);
    }
  }

  @Override
  public void setSender(String sender, ObjectChangeSink changeSink) {
    // The sender string is stored on the adaptee as given, with no checks.
    getAdaptee().setSender(sender);
    ObjectUtils.setBitCascade(changeSink != null ? changeSink.getCascadeType() : ObjectUtils.CascadeType.DIRTY, getAdaptee(),
        true);
    if (changeSink != null) {
      changeSink.addObjectChange(getAdaptee(), NotificationTask.Properties.SENDER);
    }
  }

  @Override
  public void updateTransportInfo(NotificationTransportInfo info, String subject, ObjectChangeSink changeSink) {
    // Casts to EmailTransportInfo, so any other transport kind throws ClassCastException; the
    // email adapter sets the subject and receives the sink.
    EmailTransportUtils.getSemanticEmailInfo((EmailTransportInfo) info).setTransportSubject(subject, changeSink);
  }

  public Map<Object, List<IProperty>> getTokenizableProperties() {

    // Merges each transport's object-to-property map; putAll lets a key from a later transport
    // replace an earlier entry. With no transports the result is an empty map.
    Map<Object, List<IProperty>> objectToTokenProperty = new HashMap<>();

    NotificationTask notificationTask = getAdaptee();

    for (NotificationTransportInfo info : notificationTask.getTransports()) {// Only one Transport
      SemanticTransportInfo transportInfo = AdapterUtils.getAdapter(info,
          SemanticTransportInfo.class);
      objectToTokenProperty.putAll(transportInfo.getTokenizableProperties());
    }

    return objectToTokenProperty;
  }

  @Override
  public void updateBinding(Object element, Object value) {

    // value must be a Variable, because its type is copied onto the new input; any other object
    // throws ClassCastException at the cast below. The rollup value is built before the input
    // exists, then both go to the owning task instance with a null sink.
    AbstractValue rollupValue = BindingUtils.createRollupValue(value);
    TaskInput taskInput = createTaskInput(element);
    taskInput.setType(((Variable) value).getType()); // Make sure the type of the added input binding
                                                     // matches the type of the bound variable.
    getSemanticTaskInstance().bindValueToTaskInput(taskInput, rollupValue, null);
  }

  @Override
  public void initializePropertyDefaults() {
    super.initializePropertyDefaults();
    // Passing a null sink marks the default email transport with a DIRTY cascade and reports no
    // change.
    addTransportInfo(EmailTransportUtils.createEmailTransportInfo(), null);

  }

  private TaskInstance getTaskInstance() {
    // Assumes the adaptee sits directly inside a TaskInstance; any other container throws
    // ClassCastException.
    return (TaskInstance) ObjectUtils.getContainer(getAdaptee());
  }

  private SemanticTaskInstance getSemanticTaskInstance() {
    return WorkflowUtils.getSemanticTaskInstance(getTaskInstance());
  }


}
