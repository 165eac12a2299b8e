// Stand-in for the workflow designer: a parameter of a workflow.
package com.valmeto.metadata.common.parameter;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;

/**
 * Wraps a parameter whose name is property id 0.
 */
public class Parameter extends IObjectImpl {

    public static final IClass ICLASS = ParameterIPackage.I_INSTANCE.getParameterIClass();
    private static final IProperty NAME = ICLASS.getAllProperties(true).get(0);

    public Parameter() {
        iSetIClass(ICLASS);
    }

    public String getName() {
        return (String) iGet(NAME);
    }

    public void setName(String name) {
        iSet(NAME, name);
    }
}
