/*
 * Checks identity card numbers by format and birth date, and in the 18-character form also by a
 * weighted check character.
 */
package com.misavio.qiyun.vehicleowner.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Resident identity card numbers (GB 11643): 18 characters with a check character, or the older
 * 15 digits.
 */
public class IdCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final String CHECK_CHARACTERS = "10X98765432";

    public static boolean isIdCard(String code) {
        // A lowercase x does not match this pattern, and a null code throws.
        if (code.matches("\\d{17}[\\dX]")) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // Each of the first 17 digits is multiplied by its weight and summed. sum % 11
                // then indexes CHECK_CHARACTERS: a remainder of 2, for example, requires 'X' as
                // the last character.
                sum += (code.charAt(i) - '0') * WEIGHTS[i];
            }
            // Characters 6 to 13 must form a real yyyyMMdd date; strict parsing rejects a month of
            // 13 or a day of 32.
            return isDate(code.substring(6, 14), "yyyyMMdd") && CHECK_CHARACTERS.charAt(sum % 11) == code.charAt(17);
        }
        // The 15-digit form has no check character, only the six-digit yyMMdd date at characters 6
        // to 11.
        return code.matches("\\d{15}") && isDate(code.substring(6, 12), "yyMMdd");
    }

    private static boolean isDate(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
