/*
 * Navigation events from the chat dialog, each carrying the reservation or id of the screen to
 * open.
 */
package com.gardarel.chat.dialog

import com.gardarel.models.Reservation

sealed class ChatNavigation {
    data class GoToReservationDetail(val reservation: Reservation) : ChatNavigation()

    data class GoToRentalDetail(val reservationId: Int) : ChatNavigation()

    data class GoToListingDetail(val listingId: Int) : ChatNavigation()
}
