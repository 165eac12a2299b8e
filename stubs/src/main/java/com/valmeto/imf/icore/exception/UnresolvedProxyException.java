// Stand-in for the IMF framework: a getter or setter called on an unresolved proxy.
package com.valmeto.imf.icore.exception;

import com.valmeto.imf.ImfMsg;

public class UnresolvedProxyException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public UnresolvedProxyException(ImfMsg msg, Object... args) {
        super(ImfMsg.getText(msg, args));
    }
}
