// Stand-in for the IMF framework: the internal view of a metamodel class.
package com.valmeto.imf.icore.internal;

import com.valmeto.imf.icore.IClass;

public interface IClassInternal {

    void setSuperClass(IClass superClass);
}
