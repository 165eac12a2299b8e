// Stand-in for the IMF framework: the internal view of a model object and its container.
package com.valmeto.imf.icore.internal;

import com.valmeto.imf.icore.IProperty;

public interface IObjectInternal extends IReflectiveObject {

    Object iGetAggregator();

    IReflectiveObject iGetContainer();

    IProperty iGetContainmentProperty();

    void iSetContainer(IReflectiveObject container);

    void iSetContainmentProperty(IProperty property);

    void iInverseSet(IProperty property, Object value);
}
