/*
 * Posts a rental detail destination for the reservation's id to the view model's destinations.
 */
package com.gardarel.chat.dialog

import com.gardarel.models.Reservation

internal class ShowListingDetailsLambda(
    val fragment: ChatDialogViewModel,
    val reservation: Reservation,
) : Function0<Unit> {
    override fun invoke() {
        fragment.destinations.value = DetailDestination.RentalDetail(reservation.reservationId)
    }
}
