/*
 * Sets the activity's backPressCallback enabled state from the flag; a null argument throws at
 * `!!`.
 */
package app.listing2

import com.gardarel.listings.variation.EditVariationActivity

class ButtonEnabledSetter(
    private val activity: EditVariationActivity
) : Function1<Boolean?, Unit> {
    override fun invoke(enabled: Boolean?) {
        activity.backPressCallback.isEnabled = enabled!!
    }
}
