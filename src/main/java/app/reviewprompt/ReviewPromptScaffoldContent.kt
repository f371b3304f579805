/*
 * Renders the top app bar with an empty title and a close button as its navigation icon. Its
 * background uses the same theme color as the scaffold.
 */
package app.reviewprompt

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import com.gardarel.profile.reviews.AllAvailableReviewPromptActivity

class ReviewPromptScaffoldContent(
    private val activity: AllAvailableReviewPromptActivity,
) {
    @Composable
    operator fun invoke() {
        TopAppBar(
            title = ReviewPromptComposables.placeholderLambda,
            navigationIcon = {
                ReviewPromptTopBarContent(activity)()
            },
            backgroundColor = MaterialTheme.colors.background
        )
    }
}
