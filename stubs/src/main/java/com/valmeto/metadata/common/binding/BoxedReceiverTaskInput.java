// Stand-in for the workflow designer: a task input driven by a boxed receiver object.
package com.valmeto.metadata.common.binding;

public class BoxedReceiverTaskInput extends TaskInput {

    public BoxedReceiverTaskInput() {
        super(BindingIPackage.I_INSTANCE.getBoxedReceiverTaskInputIClass());
    }
}
