/*
 * Declares the callbacks a monthly breakdown row raises for info text, payment history and card
 * taps.
 */
package com.gardarel.earnings.monthlybreakdown

import com.gardarel.models.Reservation

interface MonthlyBreakdownClickDelegate {
    fun infoButtonClick(body: SpannableTitle)
    fun seePaymentHistoryClick(reservation: Reservation)
    fun cardClick(reservation: Reservation)
}
