/*
 * Pins RegexUtils.isMobileExact with samples that each pass or break one part of the rule.
 */
package com.core.sxtx.common.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The phone-number rule of the sign-in, register, phone change, address and bank-card screens.
 */
public class RegexUtilsTest {

    @Test
    public void mobileIsElevenDigitsStartingOneThenThreeToNine() {
        assertTrue(RegexUtils.isMobileExact("13800138000"));
        assertTrue(RegexUtils.isMobileExact("19912345678"));
        assertFalse(RegexUtils.isMobileExact("12800138000"));
        assertFalse(RegexUtils.isMobileExact("1380013800"));
        assertFalse(RegexUtils.isMobileExact("138001380001"));
        assertFalse(RegexUtils.isMobileExact("138 0013 800"));
        assertFalse(RegexUtils.isMobileExact(""));
        assertFalse(RegexUtils.isMobileExact(null));
    }
}
