/*
 * These are the rows of the payout history list: either one payout entry with its display data and
 * corner styling, or a single empty-state marker.
 */
package com.gardarel.earnings.history

import com.gardarel.utils.ui.epoxy.CornerConfiguration

sealed class PayoutHistoryListItem {
    data class PayoutItem(
        val imageUrl: String?,
        val listingTitle: String,
        val amount: Double,
        val reservationId: Int,
        val background: CornerConfiguration
    ) : PayoutHistoryListItem()

    object EmptyState : PayoutHistoryListItem()
}
