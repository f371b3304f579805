/*
 * Defines the two kinds of row the past-payments list can show: a filled-in payment or an
 * empty-state placeholder.
 */
package com.gardarel.rentals.rentalDetails

import com.gardarel.utils.ui.epoxy.CornerConfiguration

sealed class PastPaymentItem {
    /**
     * Values are display-ready strings. hasDivider defaults to true, so callers only pass it to
     * hide the divider.
     */
    data class PastPayment(
        val paymentId: Int,
        val date: String,
        val status: String,
        val amount: String,
        val cornerConfiguration: CornerConfiguration,
        val listingImageUrl: String,
        val onClickListing: () -> Unit,
        val hasDivider: Boolean = true,
    ) : PastPaymentItem()

    object EmptyState : PastPaymentItem()
}
