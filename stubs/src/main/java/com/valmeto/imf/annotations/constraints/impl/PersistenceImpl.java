// Stand-in for the IMF framework: the Persistence annotation of a property, with its column size.
package com.valmeto.imf.annotations.constraints.impl;

import com.valmeto.imf.annotations.constraints.ConstraintsIPackage;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;

public class PersistenceImpl extends IObjectImpl {

    private static final IProperty SIZE = ConstraintsIPackage.I_INSTANCE.getPersistenceIClass().getAllProperties(true).get(0);

    public int getSize() {
        return (Integer) iGet(SIZE);
    }

    public void setSize(int size) {
        iSet(SIZE, size);
    }
}
