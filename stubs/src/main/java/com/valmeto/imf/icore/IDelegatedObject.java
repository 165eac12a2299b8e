// Stand-in for the IMF framework: an object that delegates to another one.
package com.valmeto.imf.icore;

public interface IDelegatedObject {

    Object getDelegatee();
}
