// Stand-in for the IMF framework: the internal view of a property.
package com.valmeto.imf.icore.internal;

public interface IPropertyInternal {

    /** The id that the package created the property with, its index in the class's properties. */
    int getPropertyId();
}
