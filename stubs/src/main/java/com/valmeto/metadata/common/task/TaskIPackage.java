// Stand-in for the workflow designer: the package of the abstract task.
package com.valmeto.metadata.common.task;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.task.impl.TaskIPackageImpl;

public interface TaskIPackage extends IPackage {

    TaskIPackage I_INSTANCE = new TaskIPackageImpl();

    IClass getAbstractTaskIClass();
}
