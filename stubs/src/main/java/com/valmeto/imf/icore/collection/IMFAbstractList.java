// Stand-in for the IMF framework: the base of the lists of collection properties.
package com.valmeto.imf.icore.collection;

import java.util.AbstractList;

public abstract class IMFAbstractList<E> extends AbstractList<E> {
}
