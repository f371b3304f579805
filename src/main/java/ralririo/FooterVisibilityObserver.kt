/*
 * Follows the footer flag. When it is true, the continue button is enabled and the footer slides
 * in. When it is false, the button is disabled and the footer slides out.
 */
package ralririo

import animation.Animations
import animation.slideIn
import animation.slideOut
import com.gardarel.listings.questionnaire.bio.LQPBioFragment

class FooterVisibilityObserver(private val fragment: LQPBioFragment) : (@ParameterName(
        "enableFooter") Boolean) -> Unit {
    override fun invoke(enableFooter: Boolean) {
        val binding = fragment.binding
        val fragmentLqPageBioBinding = binding
        fragmentLqPageBioBinding.btnContinue.isEnabled = enableFooter
        // An animation runs on every call, even when the flag has the same value as before.
        if (enableFooter) {
            slideIn(fragment.binding.footer, Animations.Empty.INSTANCE)
        } else {
            slideOut(fragment.binding.footer, Animations.Empty.INSTANCE)
        }
    }
}
