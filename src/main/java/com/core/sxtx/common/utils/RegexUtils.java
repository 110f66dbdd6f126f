/*
 * Checks whether text is exactly one mainland mobile number.
 */
package com.core.sxtx.common.utils;

import java.util.regex.Pattern;

/**
 * 正则相关
 */
public final class RegexUtils {

    /** A mainland mobile number: 11 digits, "1" then 3-9. */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    private RegexUtils() {
    }

    public static boolean isMobileExact(CharSequence input) {
        // Null and empty input give false; matches needs the whole input, so "13800000000" passes
        // and "138000000001" does not.
        return input != null && input.length() > 0 && MOBILE_EXACT.matcher(input).matches();
    }
}
