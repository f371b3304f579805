package com.gardarel.android.ui.home

import com.gardarel.android.ui.home.HomeViewModel.HomeDialogState
import com.gardarel.models.Review
import app.review.Resource
import app.review.Success

/**
 * Posts the review dialog only when prompt data exists. Only a Success result dismisses it, so a
 * failed submission leaves the dialog open.
 */
suspend fun HomeViewModel.loadReviewPrompt() =
    // Get review prompt data (if exists)
    renterReviewHelper.findReviewPromptData()?.let { reviewPromptData ->
        dialogState.value =
            HomeDialogState.PromptReviewDialog(reviewPromptData) { reviewDataResource: Resource<Review> ->
                if (reviewDataResource is Success) {
                    // If the review request succeeded, dismiss the prompt
                    dialogState.value = HomeDialogState.Dismissed
                }
            }
    }
