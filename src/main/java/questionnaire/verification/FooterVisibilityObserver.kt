package questionnaire.verification

import animation.Animations
import com.gardarel.app.animation.slideIn
import com.gardarel.app.animation.slideOut

class FooterVisibilityObserver(private val fragment: LQPVerificationFragment) : Function1<Boolean, Unit> {

    override fun invoke(boolean: Boolean) {
        // The enabled state changes at once, so the button is disabled before the slide-out
        // finishes.
        fragment.binding.nextButton.isEnabled = boolean
        if (boolean) {
            fragment.binding.footer.slideIn(Animations.Default)
        } else {
            fragment.binding.footer.slideOut(Animations.Default)
        }
    }
}
