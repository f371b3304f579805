/*
 * Wraps the edit screen in ContentContainer, passing false and a composable built on each
 * non-skipped composition from a fresh VariationEditContent for the same activity.
 */
package app.listing2

import androidx.compose.runtime.Composer
import app.ui.theme.ContentContainer
import com.gardarel.listings.variation.EditVariationActivity

class VariationScaffoldContent(
    private val activity: EditVariationActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content = VariationEditContent(activity)
            ContentContainer(false, k2.b_2.b(composer, 1043131280, content), composer, 48, 1)
        }
    }
}
