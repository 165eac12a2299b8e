// Stand-in for the IMF framework: the rules of a class, run by the object validator.
package com.valmeto.imf.validation;

import java.util.List;

public interface Evaluator {

    void evaluateConstraints(Object targetObject, List<Diagnostic> returnDiagnostics, ObjectValidator validator)
            throws UnresolvableEvaluatorException;
}
