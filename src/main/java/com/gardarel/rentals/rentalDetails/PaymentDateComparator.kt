/*
 * Orders Payment objects for sorting, using paymentDate first and falling back to
 * paidPeriodStartDate.
 */
package com.gardarel.rentals.rentalDetails

import com.gardarel.models.Payment
import com.gardarel.utils.compareDateTo

class PaymentDateComparator : Comparator<Payment> {
    override fun compare(payment1: Payment, payment2: Payment): Int {
        val paymentDate = payment1.paymentDate
        val paymentDate1 = payment2.paymentDate
        // When neither payment has a date, the start of the paid period decides the order.
        return if (paymentDate == null && paymentDate1 == null) {
            compareDateTo(
                second = payment1.paidPeriodStartDate,
                first = payment2.paidPeriodStartDate
            )
        } else if (paymentDate == null || paymentDate1 == null) {
            // Payments without a payment date are ordered before those with one
            paymentDate?.let { 1 } ?: -1
        } else {
            // In both date comparisons, payment2's date is passed as first and payment1's as
            // second.
            compareDateTo(
                second = paymentDate,
                first = paymentDate1
            )
        }
    }
}
