// Stand-in for the IMF framework: an object or proxy that cannot be created.
package com.valmeto.imf.icore.exception;

import com.valmeto.imf.ImfMsg;

public class InstantiationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public InstantiationException(ImfMsg msg, Object... args) {
        super(ImfMsg.getText(msg, args));
    }
}
