// Stand-in for the workflow designer: a workflow, which contains its parameters, variables and task instances.
package com.valmeto.metadata.common.workflow;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.variable.Variable;

import java.util.List;

@SuppressWarnings("unchecked")
public class Workflow extends IObjectImpl {

    public static final IClass ICLASS = WorkflowIPackage.I_INSTANCE.getWorkflowIClass();
    private static final List<IProperty> PROPERTIES = ICLASS.getAllProperties(true);

    public Workflow() {
        iSetIClass(ICLASS);
    }

    public List<Parameter> getParameters() {
        return (List<Parameter>) iGet(PROPERTIES.get(0));
    }

    public List<Variable> getVariables() {
        return (List<Variable>) iGet(PROPERTIES.get(1));
    }

    public List<TaskInstance> getTaskInstances() {
        return (List<TaskInstance>) iGet(PROPERTIES.get(2));
    }
}
