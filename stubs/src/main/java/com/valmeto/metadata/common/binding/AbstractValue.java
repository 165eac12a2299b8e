// Stand-in for the workflow designer: the base of the values bound to task inputs.
package com.valmeto.metadata.common.binding;

import com.valmeto.imf.icore.impl.IObjectImpl;

public abstract class AbstractValue extends IObjectImpl {
}
