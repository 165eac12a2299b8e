// Stand-in for the workflow designer: the package of the boxed receiver objects.
package com.valmeto.metadata.common.property;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.property.impl.PropertyIPackageImpl;

public interface PropertyIPackage extends IPackage {

    PropertyIPackage I_INSTANCE = new PropertyIPackageImpl();

    IClass getBoxedReceiverObjectIClass();

    IClass getStringBoxedReceiverObjectIClass();
}
