/*
 * Checks whether text is a simple mobile number: exactly eleven digits, the first of them 1, so
 * "12345678901" passes and "1234" fails.
 */
package com.zallevik.meldanex.tigerobobaselib.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public final class RegexUtils {
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^[1]\\d{10}$");

    private RegexUtils() {
    }

    public static boolean isMobileSimple(CharSequence input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }
}
