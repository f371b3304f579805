/*
 * Sets the next button's enabled state from a boolean, then slides the footer in for true or out
 * for false.
 */
package addressmap

import animation.Animations
import animation.slideIn
import animation.slideOut
import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment

class FooterEnabledObserver(private val fragment: LQAddressMapFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // The button is enabled before the slide starts.
        fragment.binding.btnNext.isEnabled = enabled
        with(fragment.binding) {
            if (enabled) {
                slideIn(footer, Animations.Visible.INSTANCE)
            } else {
                slideOut(footer, Animations.Visible.INSTANCE)
            }
        }
    }
}
