// Stand-in for the IMF framework: a message with its arguments.
package com.valmeto.messages;

import java.util.Locale;

public class InfaMessage {

    private final InfaMessageEnum msg;
    private final Object[] args;

    public InfaMessage(InfaMessageEnum msg, Object[] args) {
        this.msg = msg;
        this.args = args;
    }

    @Override
    public String toString() {
        return msg.getText(Locale.getDefault(), args);
    }
}
