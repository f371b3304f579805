package com.gardarel.chat.dialog

import app.banner.NeighborBannerData
import com.gardarel.models.Listing
import com.gardarel.models.User

/**
 * One-off events of the chat dialog.
 */
sealed class ChatDialogEvent {
    /**
     * Data classes: equality and toString come from the fields.
     */
    data class LaunchCheckoutFlow(val listing: com.gardarel.models.Listing) : ChatDialogEvent()

    /**
     * initialRating and reservationId are both Ints. The rating is the value picked on the
     * review-request card.
     */
    data class LaunchToAskReview(
        val initialRating: Int,
        val reservationId: Int,
    ) : ChatDialogEvent()

    data class ShowNeighborBanner(
        val bannerData: NeighborBannerData
    ) : ChatDialogEvent()

    /**
     * Event to request the display of the host post-approval education sheet.
     *
     * @param reservation The reservation details
     * @param listing The listing details
     * @param renter The renter/guest details
     */
    data class ShowPostApprovalGarreVikSheet(
        val reservation: com.gardarel.models.Reservation,
        val listing: Listing,
        val renter: User
    ) : ChatDialogEvent()
}
