/*
 * The header shown above the chat for a listing: a sent inquiry with its reserve and space detail
 * buttons, a received inquiry with its potential earnings, or a reservation with its price and one
 * action button.
 */
package com.gardarel.chat.dialog

import app.ui.theme.ActionButtonData

sealed class ListingHeader {
    data class SentInquiryHeader(
        val listingPhotoUrl: String?,
        val listingTitle: String,
        val zenroRen: String?,
        val estDuration: String?,
        val reserveButtonData: ActionButtonData?,
        val spaceDetailButtonData: ActionButtonData,
    ): ListingHeader()

    data class ReceivedInquiryHeader(
        val listingPhotoUrl: String?,
        val listingTitle: String,
        val zenroRen: String?,
        val estDuration: String?,
        val potentialEarnings: String,
        val spaceDetailButtonData: ActionButtonData,
    ) : ListingHeader()

    data class ReservationHeader(
        val listingTitle: String,
        val price: String,
        val actionButtonData: ActionButtonData,
    ) : ListingHeader()

    /**
     * No header at all; the chat view model's header flow starts with this value.
     */
    object EmptyHeader : ListingHeader()
}
