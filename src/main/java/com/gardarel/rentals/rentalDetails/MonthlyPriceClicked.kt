/*
 * No-argument click callback that raises the MonthlyPrice event on the presenter.
 */
package com.gardarel.rentals.rentalDetails

internal class MonthlyPriceClicked(
    private val isIndividualAccount: Boolean,
    private val presenter: RentalDetailPresenter,
) : () -> Unit {
    override fun invoke() {
        // For any other account the click does nothing.
        if (isIndividualAccount) {
            presenter.event.value = Event.MonthlyPrice
        }
    }
}
