// Stand-in for the workflow designer: the package of the values that roll up a workflow parameter or variable.
package com.valmeto.metadata.common.value;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.value.impl.ValueIPackageImpl;

public interface ValueIPackage extends IPackage {

    ValueIPackage I_INSTANCE = new ValueIPackageImpl();

    IClass getRollupParameterValueIClass();

    IClass getRollupVariableValueIClass();
}
