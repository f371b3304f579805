/*
 * Models the rows of a reservation's payout list. Each row is either a payout with its transfer
 * id, date, status, amount and corner styling, or a single empty-state marker.
 */
package com.gardarel.earnings.reservationpayouts

import com.gardarel.neighborutils.PayoutStatus
import com.gardarel.utils.ui.epoxy.CornerConfiguration

sealed class ReservationPayoutItem {

    data class PayoutItem(
        val transferId: Int,
        val date: String,
        val status: PayoutStatus,
        val transferred: Boolean,
        val amount: Double,
        val background: CornerConfiguration
    ) : ReservationPayoutItem()

    object EmptyState : ReservationPayoutItem()

}
