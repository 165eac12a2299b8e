// Stand-in for the workflow designer: an object whose value is literal or, when receiving, comes from a binding.
package com.valmeto.metadata.common.property;

import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;

public abstract class BoxedReceiverObject extends IObjectImpl {

    private static final IProperty IS_RECEIVING =
            PropertyIPackage.I_INSTANCE.getBoxedReceiverObjectIClass().getAllProperties(true).get(0);

    public boolean isIsReceiving() {
        return (Boolean) iGet(IS_RECEIVING);
    }

    public void setIsReceiving(boolean isReceiving) {
        iSet(IS_RECEIVING, isReceiving);
    }
}
