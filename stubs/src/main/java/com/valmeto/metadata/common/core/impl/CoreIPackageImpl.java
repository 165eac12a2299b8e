// Stand-in for the workflow designer: the metadata package core, which this module uses no class of.
package com.valmeto.metadata.common.core.impl;

import com.valmeto.imf.icore.impl.SimpleIPackageImpl;
import com.valmeto.metadata.common.core.CoreIPackage;

public class CoreIPackageImpl extends SimpleIPackageImpl implements CoreIPackage {

    public CoreIPackageImpl() {
        super("com.valmeto.metadata.common.core");
    }
}
