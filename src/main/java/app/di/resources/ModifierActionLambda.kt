/*
 * Renders the next button with a modifier chosen by the caller and an optional click callback,
 * which may be null.
 */
package app.di.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gardarel.listings.questionnaire.intro.NextButton

class ModifierActionLambda(private val modifier: Modifier, private val onClick: Function0<Unit>?) {
    @Composable
    operator fun invoke() {
        NextButton(modifier, onClick)
    }
}
