package animation

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object FormatUtils {
    /**
     * Returns the formatted currency with a supplied maximum fraction digit count
     * @param maxFractionDigits the number of digits to consider in the format
     * @param number the double number to format
     */
    fun formatCurrency(maxFractionDigits: Int, number: Double?): String {
        // A null number formats as zero.
        val num = number ?: 0.0
        // A plain number format ignores the currency symbol, so "$" is prefixed by hand;
        // separators follow the default locale.
        val formatter = NumberFormat.getInstance().apply {
            currency = Currency.getInstance(Locale.US)
            maximumFractionDigits = maxFractionDigits
            minimumFractionDigits = maxFractionDigits
        }
        // The sign goes before the dollar sign: -12.5 with 2 digits gives "-$12.50" in a US
        // locale.
        return if (num >= 0.0) {
            "\$${formatter.format(num)}"
        } else {
            "-\$${formatter.format(-num)}"
        }
    }

    /**
     * True for an empty argument list as well.
     */
    fun allNull(vararg objs: Any?) = objs.all { it == null }

    /**
     * Returns a simple [number] as a string representation
     */
    fun formatDecimal(number: Double): String {
        val roundingMode = RoundingMode.HALF_UP
        val builder = StringBuilder("#").append('.')
        var iterator = 0
        // Runs once, so the pattern is "#.#": 2.25 gives "2.3" and 3.0 gives "3.0".
        while (iterator < 1) {
            builder.append('#')
            iterator += 1
        }
        val pattern = builder.toString()
        val decimalFormat = DecimalFormat(pattern)
        decimalFormat.roundingMode = roundingMode
        /**
         * Preserve at least 1 decimal
         */
        decimalFormat.minimumFractionDigits = 1
        return decimalFormat.format(number)
    }


    /**
     * Toggles [element]'s membership in the set
     */
    fun <T> MutableSet<T>.toggleElement(element: T) {
        // remove returns false when absent, so one call either removes or adds.
        if (!remove(element)) add(element)
    }
}
