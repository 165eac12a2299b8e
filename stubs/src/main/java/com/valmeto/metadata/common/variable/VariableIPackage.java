// Stand-in for the workflow designer: the package of workflow variables.
package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.variable.impl.VariableIPackageImpl;

public interface VariableIPackage extends IPackage {

    VariableIPackage I_INSTANCE = new VariableIPackageImpl();

    IClass getVariableIClass();
}
