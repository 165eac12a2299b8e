// Stand-in for the workflow designer: the base of all workflow tasks.
package com.valmeto.metadata.common.task;

import com.valmeto.imf.icore.IProperty;

public interface AbstractTask {

    public static class Properties {

        public static IProperty NAME = null;

        public static IProperty OUTPUTS = null;

        static {
            NAME = TaskIPackage.I_INSTANCE.getAbstractTaskIClass().getAllProperties(true).get(0);
            OUTPUTS = TaskIPackage.I_INSTANCE.getAbstractTaskIClass().getAllProperties(true).get(3);
        }
    }
}
