// Stand-in for the workflow designer: a task in a workflow, which contains the task and the bindings of its inputs.
package com.valmeto.metadata.common.workflow;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.task.AbstractTask;

import java.util.List;

public class TaskInstance extends IObjectImpl {

    public static final IClass ICLASS = WorkflowIPackage.I_INSTANCE.getTaskInstanceIClass();
    public static final IProperty INPUT_BINDINGS = ICLASS.getAllProperties(true).get(1);
    private static final IProperty TASK = ICLASS.getAllProperties(true).get(0);

    public TaskInstance() {
        iSetIClass(ICLASS);
    }

    public AbstractTask getTask() {
        return (AbstractTask) iGet(TASK);
    }

    public void setTask(AbstractTask task) {
        iSet(TASK, task);
    }

    @SuppressWarnings("unchecked")
    public List<InputBinding> getInputBindings() {
        return (List<InputBinding>) iGet(INPUT_BINDINGS);
    }
}
