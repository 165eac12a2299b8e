// Stand-in for the IMF framework: the Length annotation of a property.
package com.valmeto.imf.annotations.constraints.impl;

import com.valmeto.imf.annotations.constraints.ConstraintsIPackage;
import com.valmeto.imf.annotations.constraints.LengthType;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;

import java.util.List;

public class LengthImpl extends IObjectImpl {

    private static final List<IProperty> PROPERTIES = ConstraintsIPackage.I_INSTANCE.getLengthIClass().getAllProperties(true);

    public void setLengthType(LengthType lengthType) {
        iSet(PROPERTIES.get(0), lengthType);
    }

    public int getMax() {
        return (Integer) iGet(PROPERTIES.get(1));
    }

    public void setMax(int max) {
        iSet(PROPERTIES.get(1), max);
    }

    public void setMin(int min) {
        iSet(PROPERTIES.get(2), min);
    }
}
