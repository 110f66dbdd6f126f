package com.vondear.rxtools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for RxTools' ArithUtils: exact decimal arithmetic and number text for prices.
 */
public class ArithUtils {

    /** The number without trailing zeros: 30.0 gives "30", 35.50 gives "35.5". */
    public static String trim(double value) {
        BigDecimal d = BigDecimal.valueOf(value).stripTrailingZeros();
        if (d.signum() == 0) {
            return "0";
        }
        return d.toPlainString();
    }

    /** Rounded half up to two places: 12.345 gives "12.35", 3 gives "3.00". */
    public static String keepTwoDecimal(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** v1 / v2, rounded half up to ten places. */
    public static double div(double v1, double v2) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 10, RoundingMode.HALF_UP).doubleValue();
    }
}
