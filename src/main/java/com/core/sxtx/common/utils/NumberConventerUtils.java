/*
 * Spells 0..9999 in Chinese numerals: each non-zero digit, read from the highest, gets the unit of
 * its place, and a run of zero digits becomes a single 零.
 */
package com.core.sxtx.common.utils;

/**
 * 数字转中文 (0..9999): 1 → 一, 10 → 十, 12 → 十二, 105 → 一百零五; larger numbers stay digits.
 */
public final class NumberConventerUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    private NumberConventerUtils() {
    }

    public static String ToCH(int number) {
        if (number < 0 || number > 9999) {
            return String.valueOf(number);
        }
        if (number == 0) {
            return DIGITS[0];
        }
        String text = String.valueOf(number);
        StringBuilder sb = new StringBuilder();
        // Set by a zero digit and written only before the next non-zero one, so 1005 gives 一千零五
        // while 1000 gives 一千 with no trailing 零.
        boolean zero = false;
        for (int i = 0; i < text.length(); i++) {
            int digit = text.charAt(i) - '0';
            if (digit == 0) {
                zero = true;
                continue;
            }
            if (zero) {
                sb.append(DIGITS[0]);
                zero = false;
            }
            // The unit index is the digit's place from the right: in "105" the 1 at i=0 takes
            // UNITS[2], 百.
            sb.append(DIGITS[digit]).append(UNITS[text.length() - 1 - i]);
        }
        // 十几 is read without the leading 一
        return number >= 10 && number < 20 ? sb.substring(1) : sb.toString();
    }
}
