/*
 * Composable callable that shows the activity's progress banner inside the shared content
 * container.
 */
package app.dialog

import androidx.compose.runtime.Composable
import app.ui.theme.ContentContainer
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import com.gardarel.listings.questionnaire.ProgressBannerContent

class QuestionnaireContentLambda(
    private val activity: ListingQuestionnaireActivity
) {
    @Composable
    operator fun invoke() {
        // A new ProgressBannerContent is built and invoked each time this content slot runs.
        ContentContainer(
            content = { ProgressBannerContent(activity)() }
        )
    }
}
