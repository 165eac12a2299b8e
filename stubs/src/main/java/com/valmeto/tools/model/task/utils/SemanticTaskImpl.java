// Stand-in for the workflow designer: the base of the semantic adapters of tasks.
package com.valmeto.tools.model.task.utils;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.utils.ObjectUtils;
import com.valmeto.metadata.common.binding.BaseTaskOutput;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TaskOutput;
import com.valmeto.metadata.common.binding.impl.BaseTaskOutputImpl;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;
import com.valmeto.metadata.common.task.AbstractTask;
import com.valmeto.tools.core.semantic.impl.SemanticObjectImpl;
import com.valmeto.tools.model.common.io.DerivedOutputProvider;
import com.valmeto.tools.model.task.SemanticTask;
import com.valmeto.tools.model.workflow.binding.util.BindingUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SemanticTaskImpl extends SemanticObjectImpl implements SemanticTask, AbstractTask {

    @Override
    public AbstractTask getAdaptee() {
        return (AbstractTask) super.getAdaptee();
    }

    public TaskInput createTaskInput(Object driver) {
        if (driver instanceof StringBoxedReceiverObject) {
            return BindingUtils.createBROTaskInput((StringBoxedReceiverObject) driver);
        }
        TaskInput input = new TaskInput();
        input.setDriver(driver);
        return input;
    }

    /**
     * Adds an output driven by the given object to the task.
     */
    @SuppressWarnings("unchecked")
    public TaskOutput createTaskOutputImpl(Object driver) {
        BaseTaskOutputImpl output = new BaseTaskOutputImpl();
        output.iSet(BaseTaskOutput.Properties.DRIVER, driver);
        ((List<TaskOutput>) ObjectUtils.getPropertyValue(getAdaptee(), AbstractTask.Properties.OUTPUTS)).add(output);
        return output;
    }

    /** The abstract task has nothing to set up: the kinds of task add theirs. */
    public void initializePropertyDefaults() {
    }

    /** The abstract task has no tokenizable properties. */
    public Map<Object, List<IProperty>> getTokenizableProperties() {
        return Collections.emptyMap();
    }

    public List<DerivedOutputProvider> getDerivedOutputProviders() {
        return getDerivedOutputProvidersImpl();
    }

    /** The abstract task derives no outputs. */
    protected List<DerivedOutputProvider> getDerivedOutputProvidersImpl() {
        return new ArrayList<>();
    }
}
