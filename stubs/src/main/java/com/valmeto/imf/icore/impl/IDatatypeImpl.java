// Stand-in for the IMF framework: a datatype.
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.internal.IDatatypeInternal;

public class IDatatypeImpl implements IDatatype, IDatatypeInternal {

    private final int typeId;
    private final String name;

    public IDatatypeImpl(int typeId, String name) {
        this.typeId = typeId;
        this.name = name;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
