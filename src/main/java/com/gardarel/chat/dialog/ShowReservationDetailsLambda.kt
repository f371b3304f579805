/*
 * Posts a reservation detail destination carrying the whole reservation to the view model's
 * destinations.
 */
package com.gardarel.chat.dialog

import com.gardarel.models.Reservation

internal class ShowReservationDetailsLambda(
    val fragment: ChatDialogViewModel,
    val reservation: Reservation,
) : Function0<Unit> {
    override fun invoke() {
        fragment.destinations.value = DetailDestination.ReservationDetail(reservation)
    }
}
