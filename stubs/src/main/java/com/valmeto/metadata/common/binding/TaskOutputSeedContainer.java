// Stand-in for the workflow designer: the container of the task outputs that a seed provides.
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.impl.IObjectImpl;

public class TaskOutputSeedContainer extends IObjectImpl {

    public static final IClass ICLASS = BindingIPackage.I_INSTANCE.getTaskOutputSeedContainerIClass();

    public TaskOutputSeedContainer() {
        iSetIClass(ICLASS);
    }
}
