// Stand-in for the workflow designer: a task input for a token (such as ${par:Name}) found in a text.
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;

public class TokenizedTaskInput extends TaskInput {

    public static final IClass ICLASS = BindingIPackage.I_INSTANCE.getTokenizedTaskInputIClass();
    private static final IProperty TOKEN = ICLASS.getAllProperties(true).get(2);

    public TokenizedTaskInput() {
        super(ICLASS);
    }

    public String getToken() {
        return (String) iGet(TOKEN);
    }

    public void setToken(String token) {
        iSet(TOKEN, token);
    }
}
