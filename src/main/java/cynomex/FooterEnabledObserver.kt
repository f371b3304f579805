/*
 * Enables the next button and slides the footer in when the flag is true, or disables the button
 * and slides the footer out when it is false, with Animations.Empty.INSTANCE in both cases.
 */
package cynomex

import animation.Animations
import animation.slideIn
import animation.slideOut
import com.gardarel.listings.questionnaire.features.CynoMexFragment

class FooterEnabledObserver(private val fragment: CynoMexFragment) : (Boolean) -> Unit {
    override fun invoke(footerEnabled: Boolean) {
        with(fragment.binding) {
            nextButton.setEnabled(footerEnabled)

            if (footerEnabled) {
                slideIn(footer, Animations.Empty.INSTANCE)
            } else {
                slideOut(footer, Animations.Empty.INSTANCE)
            }
        }
    }
}
