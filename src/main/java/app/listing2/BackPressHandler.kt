/*
 * Turns the activity's back-press dispatcher into a no-argument callback that other code can
 * invoke.
 */
package app.listing2

import com.gardarel.listings.variation.EditVariationActivity

class BackPressHandler(private val activity: EditVariationActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
