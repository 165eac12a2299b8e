// Stand-in for the workflow designer: the editing view of a task instance and the bindings of its inputs.
package com.valmeto.tools.model.workflow.inst;

import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.semantic.core.SemanticObject;
import com.valmeto.tools.core.change.ObjectChangeSink;

import java.util.List;

public interface SemanticTaskInstance extends SemanticObject {

    /**
     * @param changeSink may be null
     */
    boolean bindValueToTaskInput(TaskInput input, AbstractValue value, ObjectChangeSink changeSink);

    /**
     * @param inputBindings null elements are skipped
     */
    void removeInputBindings(List<InputBinding> inputBindings, ObjectChangeSink changeSink);

    /**
     * @return the binding of the input that the object drives, or null
     */
    InputBinding getInputBinding(Object driver);
}
