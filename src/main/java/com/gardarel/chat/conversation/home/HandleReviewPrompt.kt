/*
 * Loads a listing and emits a review prompt event for the renter. With no reservation id given, it
 * falls back to a reservation found in the current booking sections. Nothing is emitted when the
 * listing response has no data.
 */
package com.gardarel.chat.conversation.home

import com.gardarel.neighborutils.reviews.ReviewPromptData
import com.gardarel.repositories.network.review.ExternalReviewUrlResponse

internal suspend fun ConversationHomeViewModel.handleReviewPrompt(
    reservationId: Int?,
    listingId: Int,
    screen: String,
    jumpToExternalReview: Boolean = false,
    externalReviewData: ExternalReviewUrlResponse? = null,
    saveOnOpen: Boolean = false,
    rating: Int? = null,
    comment: String? = null
) {
    val listingResponse = listingRepository.getListing(listingId)

    // An explicit id wins; otherwise the search runs over sections, then groups, then reservation
    // bookings in order. For example, two bookings on listing 7 give the first one's id, and no
    // match leaves it null.
    val reservation = reservationId ?: run {
        val allItems = bookingSectionsState.value.data?.bookingGroupsSections
            .orEmpty()
            .flatMap { it.bookingGroupList.orEmpty() }
            .flatMap { it.reservationBookings.orEmpty() }

        allItems.firstOrNull { it.listingId == listingId }?.id
    }

    // Without listing data no event is emitted, even if a reservation was found.
    listingResponse.data?.let { listing ->
        val reviewPromptData = ReviewPromptData(
            listingId = listingId,
            listingOwnerId = listing.userId,
            screen = screen,
            listingTitle = listing.title,
            jumpToExternalReview = jumpToExternalReview,
            externalReviewData = externalReviewData,
            rptReservationId = reservation
        )
        // saveOnOpen, rating and comment are forwarded unchanged as the event's saved values.
        uiEvents.emitAsync(
            ConversationHomeViewModel.ConversationHomeEvent.ShowReviewPromptForRenter(
                reviewPromptData = reviewPromptData,
                saveOnOpen = saveOnOpen,
                savedRating = rating,
                savedReview = comment
            )
        )
    }
}
