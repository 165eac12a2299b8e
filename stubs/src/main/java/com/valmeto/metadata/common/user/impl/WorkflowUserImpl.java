// Stand-in for the workflow designer: a user or group of the domain, named by a boxed receiver object.
package com.valmeto.metadata.common.user.impl;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.user.WorkflowUser;

import java.util.List;

public class WorkflowUserImpl extends IObjectImpl implements WorkflowUser {

    private static final List<IProperty> PROPERTIES = ICLASS.getAllProperties(true);

    public WorkflowUserImpl() {
        iSetIClass(ICLASS);
    }

    public StringBoxedReceiverObject getUsername() {
        return (StringBoxedReceiverObject) iGet(PROPERTIES.get(0));
    }

    public void setUsername(StringBoxedReceiverObject username) {
        iSet(PROPERTIES.get(0), username);
    }

    public void setGroup(boolean group) {
        iSet(PROPERTIES.get(1), group);
    }

    public void setDisplayName(String displayName) {
        iSet(PROPERTIES.get(2), displayName);
    }
}
