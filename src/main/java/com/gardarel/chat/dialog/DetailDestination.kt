/*
 * Detail screen a reservation card opens: by full reservation, or a rental by reservation id.
 */
package com.gardarel.chat.dialog

import com.gardarel.models.Reservation

sealed class DetailDestination {
    data class ReservationDetail(val reservation: Reservation) : DetailDestination()

    data class RentalDetail(val reservationId: Int) : DetailDestination()
}
