/*
 * Wraps the root content in AppTheme. The MaterialTheme colors that the scaffold and top bar read
 * below therefore come from the app theme.
 */
package app.reviewprompt

import androidx.compose.runtime.Composable
import com.gardarel.appresources.AppTheme
import com.gardarel.profile.reviews.AllAvailableReviewPromptActivity

class ReviewPromptPageContent(
    private val activity: AllAvailableReviewPromptActivity,
) {
    @Composable
    operator fun invoke() {
        AppTheme {
            ReviewPromptRootContent(activity)()
        }
    }
}
