/*
 * Formats a float as text, writing negative values as a Unicode minus sign before the absolute
 * value; the unit does not affect the output.
 */
package app.oblanex;

import measure.FormatUnit;
import numbers.NumberFormatter;
import units.UnitFormatter;

public final class SignedFloatFormatter implements NumberFormatter, UnitFormatter {
    public static final SharedState INSTANCE = new SharedState();

    public String format(float value, FormatUnit unit) {

        // Negative values are written with the Unicode minus sign.
        if (value < 0) {
            // For -2.5f this gives the minus sign followed by 2.5.
            return "\u2212" + Math.abs(value);
        } else {
            return String.valueOf(value);
        }

    }

}
