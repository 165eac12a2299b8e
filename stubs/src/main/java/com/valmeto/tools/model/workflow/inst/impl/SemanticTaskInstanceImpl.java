// Stand-in for the workflow designer: the base of the semantic adapters of task instances, which keeps their input bindings.
package com.valmeto.tools.model.workflow.inst.impl;

import com.valmeto.common.workflow.binding.utils.BindingTokenizerUtils;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.utils.AdapterUtils;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;
import com.valmeto.metadata.common.task.AbstractTask;
import com.valmeto.metadata.common.workflow.TaskInstance;
import com.valmeto.tools.core.change.ObjectChangeSink;
import com.valmeto.tools.core.semantic.impl.SemanticObjectImpl;
import com.valmeto.tools.model.task.SemanticTask;
import com.valmeto.tools.model.workflow.inst.SemanticTaskInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class SemanticTaskInstanceImpl extends SemanticObjectImpl implements SemanticTaskInstance {

    @Override
    public TaskInstance getAdaptee() {
        return (TaskInstance) super.getAdaptee();
    }

    public AbstractTask getTask() {
        return getAdaptee().getTask();
    }

    /**
     * Binds the value to the input, in place of the binding that the input's driver had.
     */
    public boolean bindValueToTaskInput(TaskInput input, AbstractValue value, ObjectChangeSink changeSink) {
        InputBinding oldBinding = input.getDriver() == null ? null : getInputBinding(input.getDriver());
        if (oldBinding != null) {
            getAdaptee().getInputBindings().remove(oldBinding);
        }
        InputBinding binding = new InputBinding();
        binding.setInput(input);
        binding.setValue(value);
        boolean added = getAdaptee().getInputBindings().add(binding);
        recordChange(changeSink);
        return added;
    }

    public void removeInputBindings(List<InputBinding> inputBindings, ObjectChangeSink changeSink) {
        for (InputBinding binding : inputBindings) {
            if (binding != null && getAdaptee().getInputBindings().remove(binding)) {
                ObjectUtils.setDeleted(binding, true);
            }
        }
        recordChange(changeSink);
    }

    public InputBinding getInputBinding(Object driver) {
        for (InputBinding binding : getAdaptee().getInputBindings()) {
            if (binding.getInput().getDriver() == driver) {
                return binding;
            }
        }
        return null;
    }

    /**
     * Removes the bindings of the tokenized inputs whose token is no longer in the task's tokenizable properties.
     */
    public void removeUnusedTokenizedTaskInputs(ObjectChangeSink changeSink) {
        StringBuilder text = new StringBuilder();
        SemanticTask task = AdapterUtils.getAdapter(getTask(), SemanticTask.class);
        for (Map.Entry<Object, List<IProperty>> entry : task.getTokenizableProperties().entrySet()) {
            for (IProperty property : entry.getValue()) {
                text.append(ObjectUtils.getPropertyValue(entry.getKey(), property)).append('\n');
            }
        }
        Collection<String> tokens = BindingTokenizerUtils.collectTokens(text.toString()).getAllCollectedTokens();
        List<InputBinding> unused = new ArrayList<>();
        for (InputBinding binding : getAdaptee().getInputBindings()) {
            if (binding.getInput() instanceof TokenizedTaskInput
                    && !tokens.contains(((TokenizedTaskInput) binding.getInput()).getToken())) {
                unused.add(binding);
            }
        }
        if (!unused.isEmpty()) {
            removeInputBindings(unused, changeSink);
        }
    }

    private void recordChange(ObjectChangeSink changeSink) {
        ObjectUtils.setBitCascade(changeSink != null ? changeSink.getCascadeType() : ObjectUtils.CascadeType.DIRTY,
                getAdaptee(), true);
        if (changeSink != null) {
            changeSink.addObjectChange(getAdaptee(), TaskInstance.INPUT_BINDINGS);
        }
    }
}
