// Stand-in for the IMF framework: a literal of a metamodel enumeration.
package com.valmeto.imf.icore;

public interface IEnumerationLiteral {
}
