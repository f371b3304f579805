/*
 * Invoked with each rating choice, overwriting the view model's rating value.
 */
package com.gardarel.rentals.review

/**
 * Stores the selected rating
 */
class RatingChangedLambda(private val viewModel: ReviewViewModel) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        viewModel.rating.value = p1
    }
}
