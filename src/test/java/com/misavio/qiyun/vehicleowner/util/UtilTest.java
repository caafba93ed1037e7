/*
 * Checks the two input validators directly, with no screen: ID card numbers and plain decimal
 * input.
 */
package com.misavio.qiyun.vehicleowner.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilTest {

    @Test
    public void idCardNeedsItsCheckCharacterAndARealDate() {
        assertTrue(IdCardUtil.isIdCard("320102199003071239"));
        assertTrue(IdCardUtil.isIdCard("11010519491231002X"));
        // The refused 18-character numbers have a wrong check character, a lowercase x, a date
        // that is not a real day, or too few characters; the 15-digit form is accepted unless its
        // month is out of range.
        assertFalse(IdCardUtil.isIdCard("110105194912310021"));
        assertFalse(IdCardUtil.isIdCard("11010519491231002x"));
        assertFalse(IdCardUtil.isIdCard("110105194902300012"));
        assertFalse(IdCardUtil.isIdCard("1101051949123100"));
        assertTrue(IdCardUtil.isIdCard("110105491231002"));
        assertFalse(IdCardUtil.isIdCard("110105491331002"));
    }

    @Test
    public void onlyPlainDecimalNumbersAreValidInput() {
        // checkInputInvalid returns true for bad input, so the valid cases assert false.
        assertFalse(CommonUtil.checkInputInvalid("12"));
        assertFalse(CommonUtil.checkInputInvalid("12.5"));
        // Only digits are allowed, with at most one point and digits on both sides of it; empty
        // input, signs and exponents are refused.
        for (String invalid : new String[]{"", ".", "1.", ".5", "1.2.3", "-1", "1e3"}) {
            assertTrue(invalid, CommonUtil.checkInputInvalid(invalid));
        }
    }
}
