// Stand-in for the workflow designer: the editing view of a task.
package com.valmeto.tools.model.task;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.semantic.core.SemanticObject;
import com.valmeto.tools.model.common.io.DerivedOutputProvider;

import java.util.List;
import java.util.Map;

public interface SemanticTask extends SemanticObject {

    /** Sets up a new task. */
    void initializePropertyDefaults();

    /** A new input of the task, driven by the given object. */
    TaskInput createTaskInput(Object driver);

    /** The properties of the task's objects whose text can hold tokens of workflow parameters and variables. */
    Map<Object, List<IProperty>> getTokenizableProperties();

    List<DerivedOutputProvider> getDerivedOutputProviders();
}
