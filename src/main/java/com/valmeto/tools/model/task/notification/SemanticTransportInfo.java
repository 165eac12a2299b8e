package com.valmeto.tools.model.task.notification;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.property.BoxedReceiverObject;
import com.valmeto.metadata.common.user.WorkflowUser;
import com.valmeto.semantic.core.SemanticObject;
import com.valmeto.tools.core.change.ObjectChangeSink;

import java.util.List;
import java.util.Map;

public interface SemanticTransportInfo extends SemanticObject {

    /**
     * Gets a mapping of EObject to properties that can accept tokens with regard to this SemanticTransportInfos
     * inheritance.
     * 
     * @return
     */
    Map<Object, List<IProperty>> getTokenizableProperties();

    /**
     * The default property that should be bound to when passing in a BRO without user containment during add user
     * 
     * @return
     */
    IProperty getDefaultWorkflowUserProperty();

    /**
     * Adds the given users to the given target user property on the transport info, e.g. To,CC,BCC
     * 
     * @param liTransportUser
     * @param sink
     * @param userProp
     */
    void addWorkflowUserToInfo(List<WorkflowUser> liTransportUser, ObjectChangeSink sink, IProperty userProp);

    /**
     * Remove workflow user from transport info
     * 
     * @param liTransportUser
     * @param sink
     * @param transportUserProperty
     */
    boolean removeWorkflowUserToInfo(List<WorkflowUser> liTransportUser, ObjectChangeSink sink, IProperty transportUserProperty);

    /**
     * Remove binding less bro from transport info, also remove workflow user if necessary
     * 
     * @param receiver
     * @param sink
     */
    void removeBindinglessBro(BoxedReceiverObject receiver, ObjectChangeSink sink);
}
