/*
 * Keeps the Next button's enabled state and the footer in step: enabling slides the footer in, and
 * disabling slides it out, both using the empty animation set.
 */
package address.lambdas

import animation.Animations
import animation.slideIn
import animation.slideOut
import com.gardarel.listings.questionnaire.address.LQAddressFragment

class AddressFooterToggleHandler(
    private val fragment: LQAddressFragment
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // The button state is set before the animation starts, in both branches.
        fragment.binding.btnNext.isEnabled = enabled

        if (enabled) {
            slideIn(fragment.binding.footer, Animations.Empty.INSTANCE)
        } else {
            slideOut(fragment.binding.footer, Animations.Empty.INSTANCE)
        }
    }
}
