// Stand-in for the workflow designer: the package of workflow parameters.
package com.valmeto.metadata.common.parameter.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.impl.SimpleIPackageImpl;
import com.valmeto.metadata.common.parameter.Parameter;
import com.valmeto.metadata.common.parameter.ParameterIPackage;

public class ParameterIPackageImpl extends SimpleIPackageImpl implements ParameterIPackage {

    private final IClass parameterIClass = defineClass("Parameter", null, false, false, Parameter::new);

    public ParameterIPackageImpl() {
        super("com.valmeto.metadata.common.parameter");
        defineProperty(parameterIClass, "name", ICoreDatatypes.I_STRING, 1, false);
    }

    public IClass getParameterIClass() {
        return parameterIClass;
    }
}
