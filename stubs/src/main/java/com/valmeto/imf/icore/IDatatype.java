// Stand-in for the IMF framework: a datatype of attributes.
package com.valmeto.imf.icore;

public interface IDatatype {

    String getName();
}
