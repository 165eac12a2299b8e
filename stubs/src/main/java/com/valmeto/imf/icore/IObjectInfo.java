// Stand-in for the IMF framework: the runtime information of a model object.
package com.valmeto.imf.icore;

public interface IObjectInfo {

    void setIdentityString(String identity);

    String getIdentityString();
}
