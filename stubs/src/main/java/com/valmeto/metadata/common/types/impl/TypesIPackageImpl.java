// Stand-in for the workflow designer: the metadata package types, which this module uses no class of.
package com.valmeto.metadata.common.types.impl;

import com.valmeto.imf.icore.impl.SimpleIPackageImpl;
import com.valmeto.metadata.common.types.TypesIPackage;

public class TypesIPackageImpl extends SimpleIPackageImpl implements TypesIPackage {

    public TypesIPackageImpl() {
        super("com.valmeto.metadata.common.types");
    }
}
