// Stand-in for the workflow designer: the package of the values that roll up a workflow parameter or variable.
package com.valmeto.metadata.common.value.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.impl.SimpleIPackageImpl;
import com.valmeto.metadata.common.binding.BindingIPackage;
import com.valmeto.metadata.common.parameter.ParameterIPackage;
import com.valmeto.metadata.common.value.RollupParameterValue;
import com.valmeto.metadata.common.value.RollupVariableValue;
import com.valmeto.metadata.common.value.ValueIPackage;
import com.valmeto.metadata.common.variable.VariableIPackage;

public class ValueIPackageImpl extends SimpleIPackageImpl implements ValueIPackage {

    private final IClass rollupParameterValueIClass = defineClass("RollupParameterValue",
            BindingIPackage.I_INSTANCE.getAbstractValueIClass(), false, false, RollupParameterValue::new);
    private final IClass rollupVariableValueIClass = defineClass("RollupVariableValue",
            BindingIPackage.I_INSTANCE.getAbstractValueIClass(), false, false, RollupVariableValue::new);

    public ValueIPackageImpl() {
        super("com.valmeto.metadata.common.value");
        defineProperty(rollupParameterValueIClass, "parameter", ParameterIPackage.I_INSTANCE.getParameterIClass(), 1, false);
        defineProperty(rollupVariableValueIClass, "variable", VariableIPackage.I_INSTANCE.getVariableIClass(), 1, false);
    }

    public IClass getRollupParameterValueIClass() {
        return rollupParameterValueIClass;
    }

    public IClass getRollupVariableValueIClass() {
        return rollupVariableValueIClass;
    }
}
