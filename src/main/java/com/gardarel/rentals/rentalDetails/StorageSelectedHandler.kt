/*
 * Handles a selected rating by storing it in reviewRating, applying it, then posting it as an
 * ElreTiaEvent.
 */
package com.gardarel.rentals.rentalDetails

class StorageSelectedHandler(private val viewModel: RentalDetailViewModel) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        viewModel.reviewRating.value = rating
        viewModel.applyRating(rating)
        viewModel.navigationEvents.value = RentalDetailsEvent.ElreTiaEvent(rating)
    }
}
