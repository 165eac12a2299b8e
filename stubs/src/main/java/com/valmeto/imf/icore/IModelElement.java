// Stand-in for the IMF framework: an element of a metamodel that can carry annotations.
package com.valmeto.imf.icore;

public interface IModelElement {
}
