/*
 * String checks: null-or-empty, and whether a text is a plain decimal number.
 */
package com.misavio.qiyun.vehicleowner.util;

public class CommonUtil {

    public static boolean isNullOrEmpty(String text) {
        // Whitespace is not empty: " " gives false.
        return text == null || text.isEmpty();
    }

    /**
     * True unless the text is a plain decimal number: digits, with at most one point that has
     * digits on both sides.
     */
    public static boolean checkInputInvalid(String text) {
        // For example, "12.5" gives false, while "12.", ".5", "-3" and "" give true; a null text
        // throws.
        return !text.matches("\\d+(\\.\\d+)?");
    }
}
