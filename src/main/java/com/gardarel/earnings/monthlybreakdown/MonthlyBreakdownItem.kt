/*
 * List rows for the monthly breakdown: a payout row carrying its reservation and preformatted
 * display text, or the single EmptyState object when nothing is listed.
 */
package com.gardarel.earnings.monthlybreakdown

import com.gardarel.models.Reservation

sealed class MonthlyBreakdownItem {
  data class PayoutItem(
    val reservation: Reservation,
    val transferId: Int,
    val imageUrl: String?,
    val listingName: String?,
    val monthName: String,
    val payoutScheduledDate: String,
    val amount: String,
    val helpDialogText: SpannableTitle,
    val renterName: String,
  ) : MonthlyBreakdownItem()

  object EmptyState : MonthlyBreakdownItem()
}
