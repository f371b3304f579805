/*
 * Returns the current wall-clock time in milliseconds on each call.
 */
package app.contract

import java.util.Calendar

internal object TimeProvider : () -> Long {
    override fun invoke(): Long {
        return Calendar.getInstance().timeInMillis
    }
}
