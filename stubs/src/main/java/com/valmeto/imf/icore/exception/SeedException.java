// Stand-in for the IMF framework: a class that the seed registry refuses.
package com.valmeto.imf.icore.exception;

public class SeedException extends Exception {

    private static final long serialVersionUID = 1L;

    public SeedException(String message) {
        super(message);
    }
}
