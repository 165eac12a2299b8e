package com.valmeto.tools.model.task.notification.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.property.BoxedReceiverObject;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.core.semantic.impl.SemanticObjectImpl;
import com.valmeto.tools.model.task.notification.SemanticTransportInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SemanticTransportInfoImpl extends SemanticObjectImpl implements SemanticTransportInfo {

  @Override
  public void removeBindinglessBro(BoxedReceiverObject bro, ObjectChangeSink changeSink) {
    // Nothing specific to be done by default
  }

  @Override
  public Map<Object, List<IProperty>> getTokenizableProperties() {
    // Nothing special to be done for the Transport Info
    return Collections.emptyMap();
  }

  @Override
  public void addWorkflowUserToInfo(List<WorkflowUser> user, ObjectChangeSink changeSink, IProperty property) {
    // NoOp by default
  }

  @Override
  public boolean removeWorkflowUserToInfo(List<WorkflowUser> usersToRemove, ObjectChangeSink changeSink, IProperty userProperty) {
    // NoOp by default
    return false;
  }

  @Override
  public IProperty getDefaultWorkflowUserProperty() {
    //NoOp by Default
    return null;
  }

}
