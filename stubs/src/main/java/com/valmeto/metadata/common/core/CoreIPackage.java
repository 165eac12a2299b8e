// Stand-in for the workflow designer: the metadata package core, which this module uses no class of.
package com.valmeto.metadata.common.core;

import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.core.impl.CoreIPackageImpl;

public interface CoreIPackage extends IPackage {

    CoreIPackage I_INSTANCE = new CoreIPackageImpl();
}
