// Stand-in for the workflow designer: a boxed receiver object of a string.
package com.valmeto.metadata.common.property;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;

public class StringBoxedReceiverObject extends BoxedReceiverObject {

    public static final IClass ICLASS = PropertyIPackage.I_INSTANCE.getStringBoxedReceiverObjectIClass();
    private static final IProperty VALUE = ICLASS.getAllProperties(true).get(1);

    public StringBoxedReceiverObject() {
        iSetIClass(ICLASS);
    }

    public String getValue() {
        return (String) iGet(VALUE);
    }

    public void setValue(String value) {
        iSet(VALUE, value);
    }
}
