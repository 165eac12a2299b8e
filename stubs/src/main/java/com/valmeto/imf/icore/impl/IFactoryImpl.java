// Stand-in for the IMF framework: the base of package factories.
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IFactory;

public abstract class IFactoryImpl implements IFactory {

    protected IFactoryImpl() {
    }
}
