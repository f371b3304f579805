/*
 * Callback through which the payout list reports a tapped reservation by its id.
 */
package com.gardarel.earnings.history

interface PayoutHistoryClickDelegate {
  fun reservationClick(reservationId: Int)
}
