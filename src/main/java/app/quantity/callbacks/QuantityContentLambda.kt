/*
 * Re-runs the QuantityPageContent composable with the index, modifier and button data captured at
 * construction.
 */
package app.quantity.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.theme.ActionButtonData
import com.gardarel.listings.questionnaire.quantity.QuantityPageContent

@Suppress("NOTHING_TO_INLINE")
class QuantityContentLambda(
    private val changed: Int,
    private val index: Int,
    private val modifier: Modifier,
    private val content: ActionButtonData
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // `or 1` sets the lowest bit of the captured flags before updateChangedFlags, so 6 becomes
        // 7 and 7 stays 7.
        QuantityPageContent(updateChangedFlags(changed or 1), index, composer, modifier, content)
    }
}
