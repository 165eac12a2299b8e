// Stand-in for the workflow designer: the package of workflows and their task instances.
package com.valmeto.metadata.common.workflow.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.impl.SimpleIPackageImpl;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.parameter.ParameterIPackage;
import com.valmeto.metadata.common.task.TaskIPackage;
import com.valmeto.metadata.common.variable.VariableIPackage;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.metadata.common.workflow.WorkflowIPackage;

public class WorkflowIPackageImpl extends SimpleIPackageImpl implements WorkflowIPackage {

    private final IClass workflowIClass = defineClass("Workflow", null, false, true, Workflow::new);
    private final IClass taskInstanceIClass = defineClass("TaskInstance", null, false, false, TaskInstance::new);

    public WorkflowIPackageImpl() {
        super("com.valmeto.metadata.common.workflow");
        defineProperty(workflowIClass, "parameters", ParameterIPackage.I_INSTANCE.getParameterIClass(), -1, true);
        defineProperty(workflowIClass, "variables", VariableIPackage.I_INSTANCE.getVariableIClass(), -1, true);
        defineProperty(workflowIClass, "taskInstances", taskInstanceIClass, -1, true);
        defineProperty(taskInstanceIClass, "task", TaskIPackage.I_INSTANCE.getAbstractTaskIClass(), 1, true);
        defineProperty(taskInstanceIClass, "inputBindings", BindingIPackage.I_INSTANCE.getInputBindingIClass(), -1, true);
    }

    public IClass getWorkflowIClass() {
        return workflowIClass;
    }

    public IClass getTaskInstanceIClass() {
        return taskInstanceIClass;
    }
}
