/*
 * Handles reservations the host has ended. If the ended ids cover the whole booking group, it
 * selects the first one and finishes. Otherwise it may prompt a review for the first id.
 */
package com.gardarel.chat.conversation.bookingdetail

import kotlinx.coroutines.launch

internal suspend fun BookingDetailsViewModelHelper.hostEndedActiveReservation(reservationIds: List<Int>) {
    val currentBookingGroup = bookingGroupDetailsState.value.data?.bookingGroup
    val groupReservationIds = currentBookingGroup?.collapsedIds.orEmpty().toSet()
    val endedReservationId = reservationIds.firstOrNull()

    // Compared as sets, so order and duplicates don't matter, and an empty list matches a missing
    // group.
    if (groupReservationIds == reservationIds.toSet()) {
        endedReservationId?.let {
            sendEvent {
                BookingDetail.ReservationSelected(
                    reservationId = endedReservationId,
                )
            }
        }
        finishHostEndedReservation()
        if (!reviewPromptShown) {
            sendEvent { defaultEvent() }
        }
        return
    }

    if (endedReservationId == null) {
        finishHostEndedReservation()
        return
    }

    // Null data skips the prompt but still finishes.
    reviewRepository.shouldPromptForReview(reservationId = endedReservationId).data?.let { reviewPrompt ->
        if (reviewPrompt.shouldPrompt) {
            // Launched separately, so finishing doesn't wait for the prompt.
            scope.launch {
                promptHostToRequestReviewForEndedReservation(endedReservationId)
            }
        }
    }
    finishHostEndedReservation()
}

private fun defaultEvent(): BookingDetail = BookingDetail.ReviewPromptDismissedEvent
