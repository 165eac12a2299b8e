// Stand-in for the workflow designer: helpers on workflows, their parameters, variables and task instances.
package com.valmeto.tools.model.workflow.utils;

import com.valmeto.common.workflow.binding.utils.BindingTokenizerUtils;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.utils.AdapterUtils;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.metadata.common.workflow.Workflow;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.model.workflow.binding.util.BindingUtils;
import com.valmeto.tools.model.workflow.inst.SemanticTaskInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WorkflowUtils {

    private WorkflowUtils() {
    }

    public static SemanticTaskInstance getSemanticTaskInstance(TaskInstance taskInstance) {
        return AdapterUtils.getAdapter(taskInstance, SemanticTaskInstance.class);
    }

    /**
     * @param workflow the workflow to look in, or null for the workflow of the task
     * @return the task instance that holds the task, or null
     */
    public static TaskInstance getTaskInstanceFromWorkflow(Workflow workflow, Object task) {
        Object container = ObjectUtils.getContainer(task);
        if (container instanceof TaskInstance && (workflow == null || getWorkflow((TaskInstance) container) == workflow)) {
            return (TaskInstance) container;
        }
        return null;
    }

    public static Workflow getWorkflow(TaskInstance taskInstance) {
        return (Workflow) ObjectUtils.getContainer(taskInstance);
    }

    /** A boxed object of a literal value. */
    public static StringBoxedReceiverObject createLiteralStringBoxedObject(String value) {
        StringBoxedReceiverObject object = new StringBoxedReceiverObject();
        object.setValue(value);
        return object;
    }

    /** A receiving boxed object, whose value comes from a binding. */
    public static StringBoxedReceiverObject createStringBoxedObject() {
        StringBoxedReceiverObject object = new StringBoxedReceiverObject();
        object.setIsReceiving(true);
        return object;
    }

    /**
     * A tokenized input for each token of the text, under the class of what the token names: Parameter or Variable.
     */
    public static Map<IClass, List<TaskInput>> generateTokenizedInputsFromText(String text) {
        Map<IClass, List<TaskInput>> inputs = new HashMap<>();
        for (String token : BindingTokenizerUtils.collectTokens(text).getAllCollectedTokens()) {
            TokenizedTaskInput input = new TokenizedTaskInput();
            input.setToken(token);
            boolean isParameter = BindingTokenizerUtils.unwrapToken(token).startsWith(BindingTokenizerUtils.PARAMETER_PREFIX);
            inputs.computeIfAbsent(isParameter ? Parameter.ICLASS : Variable.ICLASS, c -> new ArrayList<>()).add(input);
        }
        return inputs;
    }

    /**
     * Binds each tokenized input whose token is not bound yet to the workflow parameter or variable of its name.
     */
    public static void createInputBindingsForTokenizedInputs(Workflow workflow, TaskInstance taskInstance,
            Map<IClass, List<TaskInput>> tokenizedInputs, ObjectChangeSink changeSink) {
        for (Map.Entry<IClass, List<TaskInput>> entry : tokenizedInputs.entrySet()) {
            for (TaskInput input : entry.getValue()) {
                String token = ((TokenizedTaskInput) input).getToken();
                String name = BindingTokenizerUtils.getTokenName(BindingTokenizerUtils.unwrapToken(token));
                Object source = entry.getKey() == Parameter.ICLASS ? findParameterWithName(workflow, name)
                        : findVariableWithName(workflow, name);
                if (source != null && !isTokenBound(taskInstance, token)) {
                    getSemanticTaskInstance(taskInstance).bindValueToTaskInput(input,
                            BindingUtils.createRollupValue(source), changeSink);
                }
            }
        }
    }

    public static Parameter findParameterWithName(Workflow workflow, String name) {
        for (Parameter parameter : workflow != null ? workflow.getParameters() : new ArrayList<Parameter>()) {
            if (parameter.getName().equals(name)) {
                return parameter;
            }
        }
        return null;
    }

    public static Variable findVariableWithName(Workflow workflow, String name) {
        for (Variable variable : workflow != null ? workflow.getVariables() : new ArrayList<Variable>()) {
            if (variable.getName().equals(name)) {
                return variable;
            }
        }
        return null;
    }

    private static boolean isTokenBound(TaskInstance taskInstance, String token) {
        for (InputBinding binding : taskInstance.getInputBindings()) {
            if (binding.getInput() instanceof TokenizedTaskInput
                    && token.equals(((TokenizedTaskInput) binding.getInput()).getToken())) {
                return true;
            }
        }
        return false;
    }
}
