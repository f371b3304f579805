package com.gardarel.rentals.rentalDetails

/**
 * Passed as the review section's callback; each call raises the ElreTia event.
 */
internal class ReviewRequested(private val presenter: RentalDetailPresenter) : () -> Unit {
    override fun invoke() {
        presenter.event.value = Event.ElreTia
    }
}
