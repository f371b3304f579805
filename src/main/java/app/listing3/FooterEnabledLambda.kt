/*
 * Callback that enables or disables the next button and slides the footer in on true or out on
 * false, with empty animation settings.
 */
package app.listing3

import animation.Animations
import animation.slideIn
import animation.slideOut
import com.gardarel.listings.questionnaire.type.LQTypeFragment

class FooterEnabledLambda(
    private val fragment: LQTypeFragment
) : ((Boolean) -> Unit) {
    override fun invoke(enabled: Boolean) {
        fragment.binding.run {
            nextButton.isEnabled = enabled
            if (enabled) {
                slideIn(footer, Animations.Empty.INSTANCE)
            } else {
                slideOut(footer, Animations.Empty.INSTANCE)
            }
        }
    }
}
