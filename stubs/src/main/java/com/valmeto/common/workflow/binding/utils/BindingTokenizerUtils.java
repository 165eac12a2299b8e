// Stand-in for the workflow designer: the tokens of workflow parameters and variables in texts, as ${par:Name} and ${var:Name}.
package com.valmeto.common.workflow.binding.utils;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BindingTokenizerUtils {

    public static final String PARAMETER_PREFIX = "par:";
    public static final String VARIABLE_PREFIX = "var:";

    private static final Pattern TOKEN = Pattern.compile("\\$\\{(par|var):([^}]+)\\}");

    /** The tokens of a text, each once, in the order they first appear. */
    public static class TokenCollectionVisitor {

        private final Set<String> tokens = new LinkedHashSet<>();

        public Collection<String> getAllCollectedTokens() {
            return Collections.unmodifiableSet(tokens);
        }
    }

    private BindingTokenizerUtils() {
    }

    public static TokenCollectionVisitor collectTokens(String text) {
        TokenCollectionVisitor visitor = new TokenCollectionVisitor();
        Matcher matcher = TOKEN.matcher(text);
        while (matcher.find()) {
            visitor.tokens.add(matcher.group());
        }
        return visitor;
    }

    /** "${par:Name}" gives "par:Name"; a text that is no wrapped token stays as it is. */
    public static String unwrapToken(String token) {
        return TOKEN.matcher(token).matches() ? token.substring(2, token.length() - 1) : token;
    }

    /** "par:Name" gives "Name". */
    public static String getTokenName(String unwrappedToken) {
        return unwrappedToken.substring(unwrappedToken.indexOf(':') + 1);
    }

    /** "par:" and "Name" give "${par:Name}". */
    public static String wrapToken(String prefix, String name) {
        return "${" + prefix + name + "}";
    }
}
