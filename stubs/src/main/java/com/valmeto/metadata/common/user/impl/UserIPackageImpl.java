// Stand-in for the workflow designer: the package of workflow users.
package com.valmeto.metadata.common.user.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.impl.SimpleIPackageImpl;
import com.valmeto.metadata.common.property.PropertyIPackage;
import com.valmeto.metadata.common.user.UserIPackage;

public class UserIPackageImpl extends SimpleIPackageImpl implements UserIPackage {

    private final IClass workflowUserIClass = defineClass("WorkflowUser", null, false, false, WorkflowUserImpl::new);

    public UserIPackageImpl() {
        super("com.valmeto.metadata.common.user");
        defineProperty(workflowUserIClass, "username",
                PropertyIPackage.I_INSTANCE.getStringBoxedReceiverObjectIClass(), 1, true);
        defineProperty(workflowUserIClass, "group", BOOLEAN, 1, false);
        defineProperty(workflowUserIClass, "displayName", ICoreDatatypes.I_STRING, 1, false);
    }

    public IClass getWorkflowUserIClass() {
        return workflowUserIClass;
    }
}
