// Stand-in for the workflow designer: a variable of a workflow, with the name of its type.
package com.valmeto.metadata.common.variable;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;

import java.util.List;

public class Variable extends IObjectImpl {

    public static final IClass ICLASS = VariableIPackage.I_INSTANCE.getVariableIClass();
    private static final List<IProperty> PROPERTIES = ICLASS.getAllProperties(true);

    public Variable() {
        iSetIClass(ICLASS);
    }

    public String getName() {
        return (String) iGet(PROPERTIES.get(0));
    }

    public void setName(String name) {
        iSet(PROPERTIES.get(0), name);
    }

    public String getType() {
        return (String) iGet(PROPERTIES.get(1));
    }

    public void setType(String type) {
        iSet(PROPERTIES.get(1), type);
    }
}
