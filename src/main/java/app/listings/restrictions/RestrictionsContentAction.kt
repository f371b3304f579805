/*
 * Holds button data and a modifier so that a later composable call can render nextButtonRow with
 * them, passing the modifier first.
 */
package app.listings.restrictions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.ActionButtonData
import com.gardarel.listings.questionnaire.restrictions.nextButtonRow

class RestrictionsContentAction(
    private val restrictions: ActionButtonData,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        nextButtonRow(modifier, restrictions)
    }
}
