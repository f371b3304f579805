/*
 * Renders the close icon button, which triggers back navigation on the activity.
 */
package app.reviewprompt

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import com.gardarel.profile.reviews.AllAvailableReviewPromptActivity

class ReviewPromptTopBarContent(
    private val activity: AllAvailableReviewPromptActivity,
) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = ReviewPromptBackAction(activity),
            content = ReviewPromptComposables.backButtonLambda
        )
    }
}
