// Stand-in for the IMF framework: a property of a metamodel class.
package com.valmeto.imf.icore;

public interface IProperty extends IModelElement {

    String getName();

    /** True if the upper bound is many (-1). */
    boolean isCollection();

    /** True if the type is a datatype. */
    boolean isAttribute();

    /** The maximum of the attached Length annotation, 0 if there is none. */
    int getMaxLength();
}
