// Stand-in for the IMF framework: illegal argument with an IMF message.
package com.valmeto.core.exception;

import com.valmeto.imf.ImfMsg;

public class IllegalArgumentException extends java.lang.IllegalArgumentException {

    private static final long serialVersionUID = 1L;

    public IllegalArgumentException(ImfMsg msg, Object... args) {
        super(ImfMsg.getText(msg, args));
    }
}
