/*
 * Callback that redraws HomeScreen.LoadingPlaceholder using the captured flags with their lowest
 * bit set.
 */
package app.cards

import c2.Composer
import c2.updateChangedFlags

class ReferralBannerUpdate(
    val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        HomeScreen.LoadingPlaceholder(composer, updateChangedFlags(changed or 1))
    }
}
