// Stand-in for the workflow designer: the metadata package types, which this module uses no class of.
package com.valmeto.metadata.common.types;

import com.valmeto.imf.icore.IPackage;
import com.valmeto.metadata.common.types.impl.TypesIPackageImpl;

public interface TypesIPackage extends IPackage {

    TypesIPackage I_INSTANCE = new TypesIPackageImpl();
}
