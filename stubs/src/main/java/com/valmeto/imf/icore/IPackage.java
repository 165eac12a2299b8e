// Stand-in for the IMF framework: a metamodel package.
package com.valmeto.imf.icore;

import java.util.Collection;

public interface IPackage {

    String getName();

    String getQualifiedName();

    Collection<IClass> getTypes();

    IFactory getFactory();
}
