// Stand-in for the workflow designer: the base of derived output providers.
package com.valmeto.tools.model.common.io.impl;

import com.valmeto.tools.model.common.io.DerivedOutputProvider;

public abstract class AbstractDerivedOutputProviderImpl implements DerivedOutputProvider {
}
