package com.vondear.rxtools;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for RxTools' RxDataTool: emptiness checks and small formatting helpers.
 */
public class RxDataTool {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** True for null, and for text that is empty or only blanks. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return obj.toString().trim().length() == 0;
        }
        return false;
    }

    /** True for null, blank text and the text "null". */
    public static boolean isNullString(String str) {
        return isEmpty(str) || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * A mainland resident ID number: 15 digits (old form), or 17 digits and a check character
     * (digit or X) that matches the ISO 7064 MOD 11-2 sum, with a real birth date.
     */
    public static boolean isCardNumber(String id) {
        if (id == null) {
            return false;
        }
        String s = id.trim().toUpperCase(Locale.ROOT);
        if (s.matches("[1-9]\\d{14}")) {
            return isDate("19" + s.substring(6, 12));
        }
        if (!s.matches("[1-9]\\d{16}[0-9X]") || !isDate(s.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK[sum % 11] == s.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date()) && yyyyMMdd.compareTo("18000101") >= 0;
        } catch (ParseException e) {
            return false;
        }
    }

    /** A count as display text: below 10000 as is, else in 万 with one decimal ("12345" gives "1.2万"). */
    public static String formatNum(String num) {
        if (isNullString(num)) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(num.trim());
            if (value.abs().compareTo(BigDecimal.valueOf(10000)) < 0) {
                return value.stripTrailingZeros().toPlainString();
            }
            BigDecimal wan = value.divide(BigDecimal.valueOf(10000), 1, RoundingMode.HALF_UP);
            return wan.stripTrailingZeros().toPlainString() + "万";
        } catch (NumberFormatException e) {
            return num;
        }
    }

    /** A duration in seconds as "mm:ss", or "H:mm:ss" from one hour up. */
    public static String getStringTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.ROOT, "%02d:%02d", m, s);
    }

    /** A bank card number with all but its last four digits hidden: "**** **** **** 1234". */
    public static String formatCard(String card) {
        if (card == null) {
            return "";
        }
        String digits = card.replace(" ", "");
        if (digits.length() <= 4) {
            return digits;
        }
        return "**** **** **** " + digits.substring(digits.length() - 4);
    }

    /** An 11-digit mobile number with digits 4 to 7 hidden: "138****5678"; other text unchanged. */
    public static String hideMobilePhone4(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
