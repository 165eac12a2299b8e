// Stand-in for the workflow designer: the base of task objects, which keeps AbstractTask's properties (ids 0-9) reflectively.
package com.valmeto.metadata.common.task.impl;

import com.valmeto.imf.icore.impl.IObjectImpl;

public abstract class AbstractTaskImpl extends IObjectImpl {
}
