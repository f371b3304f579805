/*
 * Sorts payments newest first. When both payments have a paymentDate, those dates are compared in
 * reverse. When neither has one, their paidPeriodStartDate values are compared in reverse instead.
 */
package app.rentals.edit

import com.gardarel.models.Payment
import dates.DateFormatter
import java.util.Comparator

internal class PaymentDateComparator : Comparator<Payment> {
    override fun compare(
        payment1: Payment,
        payment2: Payment
    ): Int {
        val paymentDate1 = payment1.paymentDate
        val paymentDate2 = payment2.paymentDate

        return if (paymentDate1 == null && paymentDate2 == null) {
            val dateStr = payment2.paidPeriodStartDate
            val dateTime1 = DateFormatter.parse(dateStr)
            val anotherDateStr = payment1.paidPeriodStartDate
            dateTime1.compareTo(DateFormatter.parse(anotherDateStr))
        } else if (paymentDate1 != null && paymentDate2 != null) {
            DateFormatter.parse(paymentDate2)
                .compareTo(DateFormatter.parse(paymentDate1))
        } else {
            // When only one payment has a paymentDate, that one sorts after the undated one: a
            // dated payment1 gives 1, an undated payment1 gives -1.
            paymentDate1?.let { 1 } ?: -1
        }
    }
}
