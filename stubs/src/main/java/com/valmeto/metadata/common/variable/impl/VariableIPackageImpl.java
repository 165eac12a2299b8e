// Stand-in for the workflow designer: the package of workflow variables.
package com.valmeto.metadata.common.variable.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.impl.SimpleIPackageImpl;
import com.valmeto.metadata.common.variable.Variable;
import com.valmeto.metadata.common.variable.VariableIPackage;

public class VariableIPackageImpl extends SimpleIPackageImpl implements VariableIPackage {

    private final IClass variableIClass = defineClass("Variable", null, false, false, Variable::new);

    public VariableIPackageImpl() {
        super("com.valmeto.metadata.common.variable");
        defineProperty(variableIClass, "name", ICoreDatatypes.I_STRING, 1, false);
        defineProperty(variableIClass, "type", ICoreDatatypes.I_STRING, 1, false);
    }

    public IClass getVariableIClass() {
        return variableIClass;
    }
}
