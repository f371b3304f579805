/*
 * Dismisses any review prompt first, then emits an edit-listing-price event carrying the
 * reservation's id and a click callback.
 */
package com.gardarel.chat.conversation.bookingdetail

import com.gardarel.models.Reservation

internal suspend fun BookingDetailsViewModelHelper.editListingPriceRequested(reservation: Reservation) {
    bufferedEvents.emit(BookingDetail.ReviewPromptDismissedEvent, true)
    bufferedEvents.emit(
        BookingDetail.EditListingPrice(
            editListingPricePlacement = ::onEditListingPriceClicked,
            tripId = reservation.id,
        ),
        true,
    )
}
