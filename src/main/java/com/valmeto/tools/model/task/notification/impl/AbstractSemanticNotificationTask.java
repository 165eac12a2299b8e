/*
 * Gives the semantic layer the recipients, sender and transports of a notification task by
 * forwarding each call to the wrapped task returned by getAdaptee. Subclasses supply the rest of
 * SemanticNotificationTask. The wrapped object must be a NotificationTask.
 */
package com.valmeto.tools.model.task.notification.impl;

import com.valmeto.metadata.common.task.notification.NotificationTask;
import com.valmeto.metadata.common.task.notification.NotificationTransportInfo;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.tools.model.task.notification.SemanticNotificationTask;
import com.valmeto.tools.model.task.utils.SemanticTaskImpl;

import java.util.List;

public abstract class AbstractSemanticNotificationTask extends SemanticTaskImpl implements SemanticNotificationTask {

  @Override
  public List<WorkflowUser> getRecipients() {
    return getAdaptee().getRecipients();
  }

  @Override
  public String getSender() {
    return getAdaptee().getSender();
  }

  @Override
  public List<NotificationTransportInfo> getTransports() {
    return getAdaptee().getTransports();
  }

  @Override
  public boolean hasRecipients() {
    return getAdaptee().hasRecipients();
  }

  @Override
  public boolean hasTransports() {
    return getAdaptee().hasTransports();
  }


  @Override
  public void setSender(String sender) {
    getAdaptee().setSender(sender);
  }

  /**
   * Narrows the inherited adaptee with a cast that every forwarding method here relies on; a
   * non-notification adaptee throws ClassCastException.
   */
  @Override
  public NotificationTask getAdaptee() {
    return (NotificationTask) super.getAdaptee();
  }
}
