// Stand-in for the IMF framework: the internal view of a datatype.
package com.valmeto.imf.icore.internal;

public interface IDatatypeInternal extends ITypeInternal {
}
