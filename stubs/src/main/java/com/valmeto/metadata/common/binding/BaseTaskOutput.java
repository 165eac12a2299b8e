// Stand-in for the workflow designer: the base of task outputs, driven by an object of the task.
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IProperty;

public interface BaseTaskOutput extends TaskOutput {

    public static class Properties {

        public static IProperty DRIVER = null;

        static {
            DRIVER = BindingIPackage.I_INSTANCE.getBaseTaskOutputIClass().getAllProperties(true).get(3);
        }
    }
}
