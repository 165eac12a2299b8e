// Stand-in for the IMF framework: the internal view of a type of a metamodel package.
package com.valmeto.imf.icore.internal;

public interface ITypeInternal {

    /** The id that the package created the type with. */
    int getTypeId();
}
