/*
 * Splits off the leading run of bracketed tags from a log message, such as "[net] [io|db] ", and
 * returns it. lookingAt anchors the pattern at the start of the message. Because the pattern can
 * match nothing, a message without a prefix gives an empty string.
 */
package com.garmin.android.lib.base.system;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/** Extracts and returns the message prefix substring from a log message string */
public abstract class LogPrefixParser {

    public static final String extractPrefix(String aMessage) {
        Intrinsics.checkNotNullParameter(aMessage, "aMessage");
        Matcher matcher = prefixPattern.matcher(aMessage);
        // The boolean result can be ignored: the pattern matches the empty string, so lookingAt
        // succeeds and group() does not throw.
        matcher.lookingAt();
        String group = matcher.group();
        Intrinsics.checkNotNullExpressionValue(group, "run(...)");

        return group;
    }

    private static final Pattern prefixPattern;

    static {
        // Comments mode drops whitespace and # text, hence the escaped space. "[a-b] x" gives ""
        // because '-' is not a word character.
        Pattern pattern = Pattern.compile("(?x)             # comment mode - comments and white space ignored\n                            # Example prefixes: '[prefix]', '[prefix_1] [prefix_2|prefix_3] '\n        (?:                 # start non matching group\n            \\[                  # a literal open bracket character\n                \\w+                 # one or more word chars\n                (?:                 # start non matching group\n                    \\|                  # a literal vertical bar character\n                    \\w+                 # one or more word characters\n                )*                  # end non matching group, repeated zero or more times\n            ]                   # a literal close bracket character\n            \\ *             # a literal space, repeated zero or more times\n        )*                  # end non matching group, repeated zero or more times (when there are zero repeats group() below will return an empty string)\n        ");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        prefixPattern = pattern;
    }
}
