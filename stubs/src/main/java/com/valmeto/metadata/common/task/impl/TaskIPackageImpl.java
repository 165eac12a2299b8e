// Stand-in for the workflow designer: the package of the abstract task.
package com.valmeto.metadata.common.task.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.impl.SimpleIPackageImpl;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.task.TaskIPackage;

public class TaskIPackageImpl extends SimpleIPackageImpl implements TaskIPackage {

    private final IClass abstractTaskIClass = defineClass("AbstractTask", null, true, true, null);

    public TaskIPackageImpl() {
        super("com.valmeto.metadata.common.task");
        // AbstractTask owns exactly the ids 0-9: the tasks of other packages start at 10
        defineProperty(abstractTaskIClass, "name", ICoreDatatypes.I_STRING, 1, false);
        defineProperty(abstractTaskIClass, "description", ICoreDatatypes.I_STRING, 1, false);
        defineProperty(abstractTaskIClass, "displayName", ICoreDatatypes.I_STRING, 1, false);
        defineProperty(abstractTaskIClass, "outputs", BindingIPackage.I_INSTANCE.getBaseTaskOutputIClass(), -1, true);
        defineProperty(abstractTaskIClass, "reusable", BOOLEAN, 1, false);
        defineProperty(abstractTaskIClass, "recoverable", BOOLEAN, 1, false);
        defineProperty(abstractTaskIClass, "maxRestartAttempts", INTEGER, 1, false);
        defineProperty(abstractTaskIClass, "timeout", INTEGER, 1, false);
        defineProperty(abstractTaskIClass, "onError", ICoreDatatypes.I_STRING, 1, false);
        defineProperty(abstractTaskIClass, "documentation", ICoreDatatypes.I_STRING, 1, false);
    }

    public IClass getAbstractTaskIClass() {
        return abstractTaskIClass;
    }
}
