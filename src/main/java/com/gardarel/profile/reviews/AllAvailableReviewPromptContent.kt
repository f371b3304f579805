package com.gardarel.profile.reviews

import androidx.compose.runtime.Composable
import app.reviewprompt.ReviewPromptDialogContent
import app.rental.ui.ReviewPromptsViewModel

/** The screen of every review prompt: a close bar over the prompts of [viewModel], which the activity holds. */
@Composable
internal fun AllAvailableReviewPromptActivity.AllAvailableReviewPromptContent(viewModel: ReviewPromptsViewModel) {
    ReviewPromptDialogContent(this)()
}
