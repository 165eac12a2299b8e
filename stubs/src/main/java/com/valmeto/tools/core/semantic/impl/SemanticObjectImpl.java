// Stand-in for the workflow designer: the base of the semantic adapters.
package com.valmeto.tools.core.semantic.impl;

import com.valmeto.semantic.core.SemanticObject;

public class SemanticObjectImpl implements SemanticObject {

    private Object adaptee;

    public Object getAdaptee() {
        return adaptee;
    }

    /** Set once by the adapter factory that makes the adapter. */
    public void setAdaptee(Object adaptee) {
        this.adaptee = adaptee;
    }
}
