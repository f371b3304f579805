/*
 * Int callback that stores a copy of the presenter's review details with the new rating; a null
 * value stays null.
 */
package com.gardarel.rentals.rentalDetails

internal class ReviewRatingUpdater(
    private val presenter: RentalDetailPresenter,
) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        presenter.reviewDetails.value = presenter.reviewDetails.value?.copy(rating = rating)
    }
}
