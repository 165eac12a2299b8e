// Stand-in for the IMF framework: the listener that the runtime tells of each property change.
package com.valmeto.imf.icore;

public interface IObjectChangeListener {

    void onPropertyChange(Object object, IProperty property, Object oldValue, Object newValue);
}
