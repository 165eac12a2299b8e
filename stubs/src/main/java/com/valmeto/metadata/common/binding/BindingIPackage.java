// Stand-in for the workflow designer: the package of task inputs, outputs and their bindings.
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.binding.impl.BindingIPackageImpl;

public interface BindingIPackage extends IPackage {

    BindingIPackage I_INSTANCE = new BindingIPackageImpl();

    IClass getBaseTaskOutputIClass();

    IClass getTaskOutputSeedContainerIClass();

    IClass getTaskInputIClass();

    IClass getBoxedReceiverTaskInputIClass();

    IClass getTokenizedTaskInputIClass();

    IClass getInputBindingIClass();

    IClass getAbstractValueIClass();
}
