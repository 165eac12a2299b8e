// Stand-in for the workflow designer: an adapter that gives a model object its editing behaviour.
package com.valmeto.semantic.core;

public interface SemanticObject {

    /** The model object that this adapter adapts. */
    Object getAdaptee();
}
