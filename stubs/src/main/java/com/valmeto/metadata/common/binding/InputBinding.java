// Stand-in for the workflow designer: the binding of a value to a task input on a task instance.
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;

import java.util.List;

public class InputBinding extends IObjectImpl {

    public static final IClass ICLASS = BindingIPackage.I_INSTANCE.getInputBindingIClass();
    private static final List<IProperty> PROPERTIES = ICLASS.getAllProperties(true);

    public InputBinding() {
        iSetIClass(ICLASS);
    }

    public TaskInput getInput() {
        return (TaskInput) iGet(PROPERTIES.get(0));
    }

    public void setInput(TaskInput input) {
        iSet(PROPERTIES.get(0), input);
    }

    public AbstractValue getValue() {
        return (AbstractValue) iGet(PROPERTIES.get(1));
    }

    public void setValue(AbstractValue value) {
        iSet(PROPERTIES.get(1), value);
    }
}
