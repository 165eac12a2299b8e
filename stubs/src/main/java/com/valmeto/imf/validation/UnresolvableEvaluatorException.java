// Stand-in for the IMF framework: an evaluator that cannot evaluate its object.
package com.valmeto.imf.validation;

public class UnresolvableEvaluatorException extends Exception {

    private static final long serialVersionUID = 1L;
}
