// Stand-in for the workflow designer: an input of a task, driven by an object of the task.
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;

import java.util.List;

public class TaskInput extends IObjectImpl {

    public static final IClass ICLASS = BindingIPackage.I_INSTANCE.getTaskInputIClass();
    private static final List<IProperty> PROPERTIES = ICLASS.getAllProperties(true);

    public TaskInput() {
        this(ICLASS);
    }

    protected TaskInput(IClass iClass) {
        iSetIClass(iClass);
    }

    public String getType() {
        return (String) iGet(PROPERTIES.get(0));
    }

    public void setType(String type) {
        iSet(PROPERTIES.get(0), type);
    }

    /** The object whose value the input receives. */
    public Object getDriver() {
        return iGet(PROPERTIES.get(1));
    }

    public void setDriver(Object driver) {
        iSet(PROPERTIES.get(1), driver);
    }
}
