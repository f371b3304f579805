/*
 * Tap targets for a reservation: one carries the whole reservation, the other only its id.
 */
package com.gardarel.chat.dialog

import com.gardarel.models.Reservation

sealed class ReservationClickDestination {
    data class ReservationDetail(val reservation: Reservation) : ReservationClickDestination()

    data class RentalDetail(val reservationId: Int) : ReservationClickDestination()
}
