/*
 * Entry composable for the review prompt screen. It provides the activity through LocalActivity
 * and then renders the themed page content.
 */
package app.reviewprompt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.activity.compose.LocalActivity
import com.gardarel.profile.reviews.AllAvailableReviewPromptActivity

class ReviewPromptDialogContent(
    private val activity: AllAvailableReviewPromptActivity,
) {
    // Makes the activity available to the composables below.
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(LocalActivity provides activity) {
            // A new page content object is built and invoked on each composition. It holds only
            // the activity reference, so this creation carries no state.
            ReviewPromptPageContent(
                activity = activity
            )()
        }
    }
}
