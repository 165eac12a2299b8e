// Stand-in for the IMF framework: the identity of an object that a proxy stands for.
package com.valmeto.imf.icore;

public interface IIdentity {
}
