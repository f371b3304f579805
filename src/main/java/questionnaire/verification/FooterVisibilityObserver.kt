/*
 * Observer that ties the continue button's enabled state to the footer: true enables the button
 * and slides the footer in, false disables the button and slides the footer out, both times with
 * Animations.Empty.INSTANCE as the animation argument.
 */
package questionnaire.verification

import com.gardarel.listings.questionnaire.verification.LQPVerificationFragment
import animation.Animations
import animation.slideIn
import animation.slideOut

class FooterVisibilityObserver(private val fragment: LQPVerificationFragment) : Function1<Boolean, Unit> {

    override fun invoke(boolean: Boolean) {
        fragment.binding.btnContinue.isEnabled = boolean
        if (boolean) {
            slideIn(fragment.binding.footer, Animations.Empty.INSTANCE)
        } else {
            slideOut(fragment.binding.footer, Animations.Empty.INSTANCE)
        }
    }
}
