// Stand-in for the workflow designer: its own rule on the links of a task instance, which this stand-in does not model.
package com.valmeto.metadata.common.workflow.evaluator;

import com.valmeto.imf.validation.Diagnostic;
import com.valmeto.imf.validation.Evaluator;
import com.valmeto.imf.validation.ObjectValidator;
import com.valmeto.metadata.common.workflow.TaskInstance;

import java.util.List;

public class TaskInstanceEvaluator implements Evaluator {

    public void evaluateConstraints(Object targetObject, List<Diagnostic> returnDiagnostics, ObjectValidator validator) {
        validateNumberOfIncomingOutgoingLinks((TaskInstance) targetObject, returnDiagnostics);
    }

    /**
     * The designer checks the sequence flows into and out of a task instance. The workflows of this stand-in have
     * no sequence flows, so there is nothing to check.
     */
    public static void validateNumberOfIncomingOutgoingLinks(TaskInstance taskInstance, List<Diagnostic> returnDiagnostics) {
    }
}
