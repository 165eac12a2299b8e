// Stand-in for the workflow designer: a user or group of the domain, named by a boxed receiver object.
package com.valmeto.metadata.common.user;

import com.valmeto.imf.icore.IClass;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;

public interface WorkflowUser {

    IClass ICLASS = UserIPackage.I_INSTANCE.getWorkflowUserIClass();

    StringBoxedReceiverObject getUsername();

    /** The user contains its username object. */
    void setUsername(StringBoxedReceiverObject username);

    void setGroup(boolean group);

    void setDisplayName(String displayName);
}
