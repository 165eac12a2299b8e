// Stand-in for the IMF framework: the core datatypes.
package com.valmeto.imf.icore;

import com.valmeto.imf.icore.impl.IDatatypeImpl;

public interface ICoreDatatypes {

    IDatatype I_STRING = new IDatatypeImpl(0, "string");
}
