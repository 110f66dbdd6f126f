package com.vondear.rxtools.view;

/**
 * Stand-in for RxTools' NumberToChineseUtil: whole numbers in Chinese numerals ("12" gives "十二").
 */
public class NumberToChineseUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    /** The Chinese numerals of a whole number below one hundred million; other text unchanged. */
    public static String toHanzi(String number) {
        if (number == null || !number.trim().matches("\\d{1,8}")) {
            return number;
        }
        int n = Integer.parseInt(number.trim());
        if (n == 0) {
            return DIGITS[0];
        }
        String text;
        if (n >= 10000) {
            int low = n % 10000;
            text = section(n / 10000) + "万" + (low == 0 ? "" : (low < 1000 ? DIGITS[0] : "") + section(low));
        } else {
            text = section(n);
        }
        // 10 to 19 are read without the leading one: 十, 十二.
        return text.startsWith("一十") ? text.substring(1) : text;
    }

    private static String section(int n) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int pos = 3; pos >= 0; pos--) {
            int digit = n / (int) Math.pow(10, pos) % 10;
            if (digit == 0) {
                zero = sb.length() > 0;
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[digit]).append(UNITS[pos]);
            }
        }
        return sb.toString();
    }
}
