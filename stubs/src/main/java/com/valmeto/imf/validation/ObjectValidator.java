// Stand-in for the IMF framework: the service that evaluators call back.
package com.valmeto.imf.validation;

import com.valmeto.imf.icore.IClass;

import java.util.List;

public interface ObjectValidator {

    /**
     * Runs the evaluators of the superclasses of the given class on the object.
     */
    void evaluateSuperObject(IClass iClass, Object targetObject, List<Diagnostic> returnDiagnostics)
            throws UnresolvableEvaluatorException;
}
