// Stand-in for the IMF framework: the package of the constraint annotations.
package com.valmeto.imf.annotations.constraints;

import com.valmeto.imf.annotations.constraints.impl.ConstraintsIPackageImpl;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IPackage;

public interface ConstraintsIPackage extends IPackage {

    ConstraintsIPackage I_INSTANCE = new ConstraintsIPackageImpl();

    IClass getLengthIClass();

    IClass getPersistenceIClass();
}
