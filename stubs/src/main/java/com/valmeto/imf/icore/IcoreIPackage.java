// Stand-in for the IMF framework: the package of the IMF core metamodel.
package com.valmeto.imf.icore;

import com.valmeto.imf.icore.impl.IcoreIPackageImpl;

public interface IcoreIPackage extends IPackage {

    IcoreIPackage I_INSTANCE = new IcoreIPackageImpl();
}
