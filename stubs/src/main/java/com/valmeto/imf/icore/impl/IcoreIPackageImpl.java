// Stand-in for the IMF framework: the package of the IMF core metamodel (its datatypes are in ICoreDatatypes).
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IcoreIPackage;

public class IcoreIPackageImpl extends SimpleIPackageImpl implements IcoreIPackage {

    public IcoreIPackageImpl() {
        super("com.valmeto.imf.icore");
    }
}
