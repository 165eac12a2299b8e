// Stand-in for the workflow designer: the package of workflows and their task instances.
package com.valmeto.metadata.common.workflow;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.workflow.impl.WorkflowIPackageImpl;

public interface WorkflowIPackage extends IPackage {

    WorkflowIPackage I_INSTANCE = new WorkflowIPackageImpl();

    IClass getWorkflowIClass();

    IClass getTaskInstanceIClass();
}
