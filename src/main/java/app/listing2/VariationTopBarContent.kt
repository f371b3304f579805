/*
 * Outermost step of the edit-screen chain: it provides the activity as LocalComponentActivity and
 * renders VariationScaffoldContent inside that provider.
 */
package app.listing2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.locals.LocalComponentActivity
import com.gardarel.listings.variation.EditVariationActivity

class VariationTopBarContent(
    private val activity: EditVariationActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Without this provision, VariationEditContent's read of LocalComponentActivity and
            // its cast to ComponentActivity would not receive this activity.
            val providedActivity = LocalComponentActivity provides activity
            val scaffoldContent = VariationScaffoldContent(activity)
            CompositionLocalProvider(
                providedActivity,
                k2.b_2.b(composer, 1386280090, scaffoldContent),
                composer,
                56
            )
        }
    }
}
