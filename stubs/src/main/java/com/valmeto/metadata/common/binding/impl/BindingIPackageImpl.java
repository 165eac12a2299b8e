// Stand-in for the workflow designer: the package of task inputs, outputs and their bindings.
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.impl.SimpleIPackageImpl;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.binding.BoxedReceiverTaskInput;
import com.valmeto.metadata.common.binding.InputBinding;
import com.valmeto.metadata.common.binding.TaskInput;
import com.valmeto.metadata.common.binding.TaskOutputSeedContainer;
import com.valmeto.metadata.common.binding.TokenizedTaskInput;

/**
 * Defines the classes in field initializers, which run after the superclass constructor and before
 * this body; each property's id is the count its class already has, inherited ones included, so
 * TaskInput's two properties come first and give token id 2.
 */
public class BindingIPackageImpl extends SimpleIPackageImpl implements BindingIPackage {

    private final IClass baseTaskOutputIClass = defineClass("BaseTaskOutput", null, false, false, BaseTaskOutputImpl::new);
    private final IClass taskOutputSeedContainerIClass =
            defineClass("TaskOutputSeedContainer", null, false, false, TaskOutputSeedContainer::new);
    private final IClass taskInputIClass = defineClass("TaskInput", null, false, false, TaskInput::new);
    private final IClass boxedReceiverTaskInputIClass =
            defineClass("BoxedReceiverTaskInput", taskInputIClass, false, false, BoxedReceiverTaskInput::new);
    private final IClass tokenizedTaskInputIClass =
            defineClass("TokenizedTaskInput", taskInputIClass, false, false, TokenizedTaskInput::new);
    private final IClass inputBindingIClass = defineClass("InputBinding", null, false, false, InputBinding::new);
    private final IClass abstractValueIClass = defineClass("AbstractValue", null, true, false, null);

    public BindingIPackageImpl() {
        super("com.valmeto.metadata.common.binding");
        // BaseTaskOutput owns exactly the ids 0-3: the task outputs of other packages start at 4
        defineProperty(baseTaskOutputIClass, "name", ICoreDatatypes.I_STRING, 1, false);
        defineProperty(baseTaskOutputIClass, "description", ICoreDatatypes.I_STRING, 1, false);
        defineProperty(baseTaskOutputIClass, "type", ICoreDatatypes.I_STRING, 1, false);
        defineProperty(baseTaskOutputIClass, "driver", null, 1, false);
        defineProperty(taskOutputSeedContainerIClass, "outputs", baseTaskOutputIClass, -1, true);
        defineProperty(taskInputIClass, "type", ICoreDatatypes.I_STRING, 1, false);
        defineProperty(taskInputIClass, "driver", null, 1, false);
        defineProperty(tokenizedTaskInputIClass, "token", ICoreDatatypes.I_STRING, 1, false);
        defineProperty(inputBindingIClass, "input", taskInputIClass, 1, true);
        defineProperty(inputBindingIClass, "value", abstractValueIClass, 1, true);
    }

    public IClass getBaseTaskOutputIClass() {
        return baseTaskOutputIClass;
    }

    public IClass getTaskOutputSeedContainerIClass() {
        return taskOutputSeedContainerIClass;
    }

    public IClass getTaskInputIClass() {
        return taskInputIClass;
    }

    public IClass getBoxedReceiverTaskInputIClass() {
        return boxedReceiverTaskInputIClass;
    }

    public IClass getTokenizedTaskInputIClass() {
        return tokenizedTaskInputIClass;
    }

    public IClass getInputBindingIClass() {
        return inputBindingIClass;
    }

    public IClass getAbstractValueIClass() {
        return abstractValueIClass;
    }
}
