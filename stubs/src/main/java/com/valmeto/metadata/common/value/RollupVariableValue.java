// Stand-in for the workflow designer: a value that rolls up a workflow variable.
package com.valmeto.metadata.common.value;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.metadata.common.binding.AbstractValue;
import com.valmeto.metadata.common.variable.Variable;

public class RollupVariableValue extends AbstractValue {

    public static final IClass ICLASS = ValueIPackage.I_INSTANCE.getRollupVariableValueIClass();
    private static final IProperty VARIABLE = ICLASS.getAllProperties(true).get(0);

    public RollupVariableValue() {
        iSetIClass(ICLASS);
    }

    public Variable getVariable() {
        return (Variable) iGet(VARIABLE);
    }

    public void setVariable(Variable variable) {
        iSet(VARIABLE, variable);
    }
}
