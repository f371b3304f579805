/*
 * No-argument click callback that sets a NextPayment event carrying this reservation's id on the
 * presenter's event.
 */
package com.gardarel.rentals.rentalDetails

import com.gardarel.models.Reservation

internal class NextPaymentClicked(
    private val presenter: RentalDetailPresenter,
    private val reservation: Reservation,
) : () -> Unit {
    override fun invoke() {
        presenter.event.value = Event.NextPayment(reservation.id)
    }
}
