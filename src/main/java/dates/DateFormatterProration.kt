package dates

import org.joda.time.DateTime
import org.joda.time.Days

/** Days from the start date up to the listing's next recurrence day, the prorated first period. */
fun DateFormatter.prorationDays(startDate: DateTime, recurrenceDayOfMonth: Int): Int {
    val shifted = startDate.plusDays(recurrenceDayOfMonth - startDate.dayOfMonth)
    val next = if (recurrenceDayOfMonth < startDate.dayOfMonth) shifted.plusMonths(1) else shifted
    return Days.daysBetween(startDate.toLocalDate(), next.toLocalDate()).days
}
