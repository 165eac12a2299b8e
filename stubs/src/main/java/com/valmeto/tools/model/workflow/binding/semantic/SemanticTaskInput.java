// Stand-in for the workflow designer: the editing view of a task input.
package com.valmeto.tools.model.workflow.binding.semantic;

public interface SemanticTaskInput {

    /** The object whose value the input receives. */
    Object getTaskInputDriver();
}
