/*
 * Reacts to a visibility flag by enabling or disabling the next button and sliding the footer in
 * or out, using the empty animation either way.
 */
package on

import animation.Animations
import animation.slideIn
import animation.slideOut
import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment

class FooterVisibilityObserver(private val fragment: LQWelcomeFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        val binding = this.fragment.binding
        // The button's enabled state follows the flag before the footer moves, so the button stays
        // disabled while the footer is hidden.
        binding.btnNext.isEnabled = show
        if (show) {
            val animation = Animations.Empty.INSTANCE
            val footer = this.fragment.binding.footer
            slideIn(footer, animation)
        } else {
            val animation = Animations.Empty.INSTANCE
            val footer = this.fragment.binding.footer
            slideOut(footer, animation)
        }
    }
}
