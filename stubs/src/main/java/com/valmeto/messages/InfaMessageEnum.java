// Stand-in for the IMF framework: the common interface of message enums.
package com.valmeto.messages;

import java.util.Locale;

public interface InfaMessageEnum {

    String getMsgCode();

    String getText(Locale locale, Object... args);
}
