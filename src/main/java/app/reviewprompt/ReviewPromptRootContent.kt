/*
 * Builds the screen scaffold. The top bar comes from ReviewPromptScaffoldContent, the body from
 * ReviewPromptBodyContent, and the background color from the current theme.
 */
package app.reviewprompt

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.gardarel.profile.reviews.AllAvailableReviewPromptActivity

class ReviewPromptRootContent(
    private val activity: AllAvailableReviewPromptActivity,
) {
    @Composable
    operator fun invoke() {
        Scaffold(
            topBar = {
                ReviewPromptScaffoldContent(activity)()
            },
            content = { padding ->
                ReviewPromptBodyContent(activity)(padding)
            },
            backgroundColor = MaterialTheme.colors.background
        )
    }
}
