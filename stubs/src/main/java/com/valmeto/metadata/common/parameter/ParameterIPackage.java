// Stand-in for the workflow designer: the package of workflow parameters.
package com.valmeto.metadata.common.parameter;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.parameter.impl.ParameterIPackageImpl;

public interface ParameterIPackage extends IPackage {

    ParameterIPackage I_INSTANCE = new ParameterIPackageImpl();

    IClass getParameterIClass();
}
