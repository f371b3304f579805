package address.lambdas

import animation.Animations
import animation.slideIn
import animation.slideOut
import com.gardarel.listings.questionnaire.address.LQAddressFragment

class AddressFooterToggleHandler(
    private val fragment: LQAddressFragment
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // The button's enabled state and the footer slide follow the same flag, so they always
        // agree.
        fragment.binding.button.isEnabled = enabled

        if (enabled) {
            fragment.binding.footer.slideIn(Animations.Empty)
        } else {
            fragment.binding.footer.slideOut(Animations.Empty)
        }
    }
}
