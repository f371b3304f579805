/*
 * Re-runs the SectionText composable with the captured title, setting the lowest bit of the
 * captured flags first, so 4 becomes 5.
 */
package app.quantity.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.gardarel.listings.questionnaire.quantity.SectionText

@Suppress("NOTHING_TO_INLINE")
class QuantityTitleLambda(private val title: String, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        SectionText(updateChangedFlags(changed or 1), composer, title)
    }
}
