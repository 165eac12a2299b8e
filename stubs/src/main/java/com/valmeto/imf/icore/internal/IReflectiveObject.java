// Stand-in for the IMF framework: reflective access to a model object.
package com.valmeto.imf.icore.internal;

import com.valmeto.imf.icore.IProperty;

public interface IReflectiveObject {

    boolean iIsProxy();

    Object iGet(IProperty property);
}
