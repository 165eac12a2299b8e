// Stand-in for the IMF framework: the factory of a metamodel package.
package com.valmeto.imf.icore;

public interface IFactory {

    <T> T create(IClass iClass);

    <T> T createProxy(IClass iClass, IIdentity identity);

    IPackage getPackage();
}
