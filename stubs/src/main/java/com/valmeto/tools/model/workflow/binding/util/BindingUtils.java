// Stand-in for the workflow designer: helpers on task inputs, bindings and bound values.
package com.valmeto.tools.model.workflow.binding.util;

import com.valmeto.common.workflow.binding.utils.BindingTokenizerUtils;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.value.RollupParameterValue;
import com.valmeto.metadata.common.value.RollupVariableValue;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.tools.model.workflow.binding.semantic.SemanticTaskInput;

import java.util.List;

public final class BindingUtils {

    private BindingUtils() {
    }

    public static SemanticTaskInput getSemanticTaskInput(TaskInput input) {
        return input::getDriver;
    }

    /**
     * @param source a workflow parameter or variable
     */
    public static AbstractValue createRollupValue(Object source) {
        if (source instanceof Parameter) {
            return createRollupValue((Parameter) source);
        }
        if (source instanceof Variable) {
            return createRollupValue((Variable) source);
        }
        throw new IllegalArgumentException("Only a workflow parameter or variable rolls up into a value: " + source);
    }

    public static RollupParameterValue createRollupValue(Parameter parameter) {
        RollupParameterValue value = new RollupParameterValue();
        value.setParameter(parameter);
        return value;
    }

    public static RollupVariableValue createRollupValue(Variable variable) {
        RollupVariableValue value = new RollupVariableValue();
        value.setVariable(variable);
        return value;
    }

    public static BoxedReceiverTaskInput createBROTaskInput(StringBoxedReceiverObject receiver) {
        BoxedReceiverTaskInput input = new BoxedReceiverTaskInput();
        input.setDriver(receiver);
        return input;
    }

    /**
     * @return the binding of the input that the receiver drives, or null
     */
    public static InputBinding getInputBindingToBoxedReceiver(StringBoxedReceiverObject receiver, List<InputBinding> bindings) {
        for (InputBinding binding : bindings) {
            if (binding.getInput().getDriver() == receiver) {
                return binding;
            }
        }
        return null;
    }

    /** The token of the parameter or variable that the value rolls up. */
    public static String getDisplayTextForAbstractValue(AbstractValue value) {
        if (value instanceof RollupParameterValue) {
            return BindingTokenizerUtils.wrapToken(BindingTokenizerUtils.PARAMETER_PREFIX,
                    ((RollupParameterValue) value).getParameter().getName());
        }
        return BindingTokenizerUtils.wrapToken(BindingTokenizerUtils.VARIABLE_PREFIX,
                ((RollupVariableValue) value).getVariable().getName());
    }
}
