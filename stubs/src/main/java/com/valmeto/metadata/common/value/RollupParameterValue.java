// Stand-in for the workflow designer: a value that rolls up a workflow parameter.
package com.valmeto.metadata.common.value;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.parameter.Parameter;

public class RollupParameterValue extends AbstractValue {

    public static final IClass ICLASS = ValueIPackage.I_INSTANCE.getRollupParameterValueIClass();
    private static final IProperty PARAMETER = ICLASS.getAllProperties(true).get(0);

    public RollupParameterValue() {
        iSetIClass(ICLASS);
    }

    public Parameter getParameter() {
        return (Parameter) iGet(PARAMETER);
    }

    public void setParameter(Parameter parameter) {
        iSet(PARAMETER, parameter);
    }
}
