/*
 * Pins the input checks of RxRegTool and RxDataTool, and the formatting of RxDataTool and
 * ArithUtils, to concrete cases at each boundary: password length and character mix, mobile number
 * shape, taxpayer number lengths, ID number date and check character, and number display.
 */
package com.vondear.rxtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The input rules that the register, password, give, invoice and ID screens rest on.
 */
public class RxRegToolTest {

    @Test
    public void passwordNeedsEightToSixteenLettersAndDigits() {
        // Eight and sixteen characters pass; seven and seventeen fail, as do only digits, only
        // letters, an underscore, or null.
        assertTrue(RxRegTool.isNumberLetter("abc12345"));
        assertTrue(RxRegTool.isNumberLetter("A1b2C3d4E5f6G7h8"));
        assertFalse(RxRegTool.isNumberLetter("abc1234"));
        assertFalse(RxRegTool.isNumberLetter("A1b2C3d4E5f6G7h8i"));
        assertFalse(RxRegTool.isNumberLetter("12345678"));
        assertFalse(RxRegTool.isNumberLetter("abcdefgh"));
        assertFalse(RxRegTool.isNumberLetter("abc_12345"));
        assertFalse(RxRegTool.isNumberLetter(null));
    }

    @Test
    public void mobileIsElevenDigitsFromOne() {
        assertTrue(RxRegTool.isMobileSimple("13800138000"));
        // A leading 2, ten digits, or spaces each fail.
        assertFalse(RxRegTool.isMobileSimple("23800138000"));
        assertFalse(RxRegTool.isMobileSimple("1380013800"));
        assertFalse(RxRegTool.isMobileSimple("138 0013 8000"));
    }

    @Test
    public void taxpayerNumberHasFifteenSeventeenEighteenOrTwentyCharacters() {
        assertTrue(RxRegTool.isInvoiceNum("91350100M000100Y43"));
        assertTrue(RxRegTool.isInvoiceNum("110105123456789"));
        assertTrue(RxRegTool.isInvoiceNum("12345678901234567"));
        assertTrue(RxRegTool.isInvoiceNum("11010512345678901234"));
        // Sixteen characters fails, falling between the accepted lengths; lowercase letters fail
        // where uppercase ones pass.
        assertFalse(RxRegTool.isInvoiceNum("1101051234567890"));
        assertFalse(RxRegTool.isInvoiceNum("91350100m000100y43"));
        assertFalse(RxRegTool.isInvoiceNum(""));
    }

    @Test
    public void idNumberChecksDateAndCheckCharacter() {
        // The case of the X check character does not matter; a wrong last character or month 13
        // fails.
        assertTrue(RxDataTool.isCardNumber("11010519491231002X"));
        assertTrue(RxDataTool.isCardNumber("11010519491231002x"));
        assertFalse(RxDataTool.isCardNumber("110105194912310021"));
        assertFalse(RxDataTool.isCardNumber("11010519491331002X"));
        // The fifteen-digit form is accepted; thirteen digits is not.
        assertTrue(RxDataTool.isCardNumber("110105491231002"));
        assertFalse(RxDataTool.isCardNumber("1101054912310"));
    }

    @Test
    public void maskingAndCounts() {
        assertEquals("138****8000", RxDataTool.hideMobilePhone4("13800138000"));
        // Counts of ten thousand and up become one decimal of 万, so 12345 gives 1.2万; 999 is left
        // as it is.
        assertEquals("1.2万", RxDataTool.formatNum("12345"));
        assertEquals("999", RxDataTool.formatNum("999"));
        // trim drops a zero fraction, 30 giving "30", but keeps 35.5.
        assertEquals("35.5", ArithUtils.trim(30.0 + 5.5));
        assertEquals("30", ArithUtils.trim(30));
    }
}
