// Stand-in for the workflow designer: the package of workflow users.
package com.valmeto.metadata.common.user;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.user.impl.UserIPackageImpl;

public interface UserIPackage extends IPackage {

    UserIPackage I_INSTANCE = new UserIPackageImpl();

    IClass getWorkflowUserIClass();
}
