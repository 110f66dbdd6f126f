package com.vondear.rxtools;

import java.util.regex.Pattern;

/**
 * Stand-in for RxTools' RxRegTool: the input format checks of the register, password, give and
 * invoice screens.
 */
public class RxRegTool {

    /** 8 to 16 characters, only letters and digits, with at least one of each. */
    private static final Pattern NUMBER_LETTER =
            Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$");
    /** 11 digits starting with 1. */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");
    /** A taxpayer number: 15, 17, 18 or 20 digits or capital letters (18 = unified credit code). */
    private static final Pattern INVOICE_NUM =
            Pattern.compile("^([0-9A-Z]{15}|[0-9A-Z]{17}|[0-9A-Z]{18}|[0-9A-Z]{20})$");

    public static boolean isNumberLetter(String input) {
        return input != null && NUMBER_LETTER.matcher(input).matches();
    }

    public static boolean isMobileSimple(String input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }

    public static boolean isInvoiceNum(String input) {
        return input != null && INVOICE_NUM.matcher(input).matches();
    }
}
