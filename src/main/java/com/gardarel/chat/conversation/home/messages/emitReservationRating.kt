/*
 * Emits a RateReservation effect, using the given listing id or else the listing id of the fetched
 * reservation.
 */
package com.gardarel.chat.conversation.home.messages

import conversation.ChatEffect

internal suspend fun ConversationMessagesSubtabHelper.emitReservationRating(listingId: Int?, reservationId: Int, rating: Int?) {
    val listingIdToUse = listingId ?: reservationRepository.getReservation(reservationId).dataOrNull()?.listingId
    // If neither source yields a listing id, nothing is emitted.
    if (listingIdToUse != null) {
        events.emit(
            ChatEffect.RateReservation(
                reservationId = reservationId,
                listingId = listingIdToUse,
                rating = rating,
            ),
        )
    }
}
