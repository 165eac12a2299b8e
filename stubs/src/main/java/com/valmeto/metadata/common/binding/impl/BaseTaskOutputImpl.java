// Stand-in for the workflow designer: the base of task outputs, whose four properties (ids 0-3) it keeps reflectively.
package com.valmeto.metadata.common.binding.impl;

import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.metadata.common.binding.BaseTaskOutput;
import com.valmeto.metadata.common.binding.BindingIPackage;

public class BaseTaskOutputImpl extends IObjectImpl implements BaseTaskOutput {

    public BaseTaskOutputImpl() {
        iSetIClass(BindingIPackage.I_INSTANCE.getBaseTaskOutputIClass());
    }
}
