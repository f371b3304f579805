/*
 * Reads the rating and comment from the view model and, given a positive rating and loaded review
 * data, marks loading and launches the submit routine.
 */
package com.gardarel.rentals.review

import androidx.lifecycle.viewModelScope
import app.analytics.events.PressEvent.SubmitReviewButton
import kotlinx.coroutines.launch
import app.review.Loading

class SubmitReviewLambda(private val viewModel: ReviewViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.apply {
            // Runs before the checks, so it happens even when nothing is submitted.
            submitButton.setState(SubmitReviewButton, false)

            val hostRating = rating.value ?: 0
            val hostComment = comment.value ?: ""

            val reviewData = reviewData.value?.data

            // Only submit once a rating was chosen and the review data is loaded
            if (hostRating > 0 && reviewData != null) {
                loading.value = Loading()

                // viewModelScope cancels this if the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.submitReviewRoutine(reviewData, hostRating, hostComment)
                }
            }
        }
    }
}
