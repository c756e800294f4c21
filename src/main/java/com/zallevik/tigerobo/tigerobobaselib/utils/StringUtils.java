/*
 * Null-tolerant emptiness checks and amount formatting.
 */
package com.zallevik.tigerobo.tigerobobaselib.utils;

import java.text.DecimalFormat;

/**
 * String checks.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(CharSequence s) {
        // Blank means null, empty, or made only of characters that trim() removes (code points up
        // to the space).
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    /**
     * An amount with thousands separators: 1234567 gives "1,234,567".
     */
    public static String formatAmount(long amount) {
        // The grouping separator comes from the default locale, so it is a comma only where that
        // locale uses one.
        return new DecimalFormat("#,##0").format(amount);
    }
}
