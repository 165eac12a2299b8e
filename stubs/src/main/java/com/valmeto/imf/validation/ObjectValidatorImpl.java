// Stand-in for the IMF framework: the validator, which runs the evaluators registered for an object's class.
package com.valmeto.imf.validation;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.impl.IClassImpl;
import com.valmeto.imf.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ObjectValidatorImpl implements ObjectValidator {

    private static final Map<IClass, List<Evaluator>> EVALUATORS = new ConcurrentHashMap<>();

    public static void registerEvaluator(IClass iClass, Evaluator evaluator) {
        EVALUATORS.computeIfAbsent(iClass, c -> new CopyOnWriteArrayList<>()).add(evaluator);
    }

    /**
     * @return the diagnostics of each rule that the object breaks
     */
    public List<Diagnostic> validate(Object targetObject) throws UnresolvableEvaluatorException {
        List<Diagnostic> diagnostics = new ArrayList<>();
        evaluate(ObjectUtils.getMetaClass(targetObject), targetObject, diagnostics);
        return diagnostics;
    }

    public void evaluateSuperObject(IClass iClass, Object targetObject, List<Diagnostic> returnDiagnostics)
            throws UnresolvableEvaluatorException {
        evaluate(((IClassImpl) iClass).getSuperClass(), targetObject, returnDiagnostics);
    }

    /**
     * Runs the evaluators of the nearest class, from the given one up, that has any: those call
     * evaluateSuperObject for the classes above.
     */
    private void evaluate(IClass iClass, Object targetObject, List<Diagnostic> diagnostics)
            throws UnresolvableEvaluatorException {
        for (IClass c = iClass; c != null; c = ((IClassImpl) c).getSuperClass()) {
            List<Evaluator> evaluators = EVALUATORS.get(c);
            if (evaluators != null) {
                for (Evaluator evaluator : evaluators) {
                    evaluator.evaluateConstraints(targetObject, diagnostics, this);
                }
                return;
            }
        }
    }
}
