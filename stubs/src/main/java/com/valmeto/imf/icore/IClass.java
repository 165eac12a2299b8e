// Stand-in for the IMF framework: a class of a metamodel.
package com.valmeto.imf.icore;

import java.util.List;

public interface IClass extends IModelElement {

    /**
     * @param includeInherited true for the properties of the superclasses followed by the class's own, so that the
     *            index of each property is its id
     */
    List<IProperty> getAllProperties(boolean includeInherited);

    List<IProperty> getAllProperties();

    boolean containsIProperty(IProperty property);

    String getName();

    String getQualifiedName();

    boolean isAbstract();

    boolean isFirstClass();

    boolean isIdentifiableClass();

    boolean isPrimitive();

    boolean isAnnotationClass();

    /**
     * Creates an instance through the factory of the class's package.
     */
    Object create();
}
