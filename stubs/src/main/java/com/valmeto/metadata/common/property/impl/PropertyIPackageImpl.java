// Stand-in for the workflow designer: the package of the boxed receiver objects.
package com.valmeto.metadata.common.property.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.impl.SimpleIPackageImpl;
import com.valmeto.metadata.common.property.PropertyIPackage;
import com.valmeto.metadata.common.property.StringBoxedReceiverObject;

public class PropertyIPackageImpl extends SimpleIPackageImpl implements PropertyIPackage {

    private final IClass boxedReceiverObjectIClass = defineClass("BoxedReceiverObject", null, true, false, null);
    private final IClass stringBoxedReceiverObjectIClass = defineClass("StringBoxedReceiverObject",
            boxedReceiverObjectIClass, false, false, StringBoxedReceiverObject::new);

    public PropertyIPackageImpl() {
        super("com.valmeto.metadata.common.property");
        defineProperty(boxedReceiverObjectIClass, "isReceiving", BOOLEAN, 1, false);
        defineProperty(stringBoxedReceiverObjectIClass, "value", ICoreDatatypes.I_STRING, 1, false);
    }

    public IClass getBoxedReceiverObjectIClass() {
        return boxedReceiverObjectIClass;
    }

    public IClass getStringBoxedReceiverObjectIClass() {
        return stringBoxedReceiverObjectIClass;
    }
}
