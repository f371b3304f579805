/*
 * A true flag enables the next button and slides the footer in; false or null disables the button
 * and slides the footer out.
 */
package app.listings.factory

import animation.Animations
import animation.slideIn
import animation.slideOut
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment

class FooterVisibilityLambda(val fragment: LQPPhotoFragment) : (Boolean?) -> Unit {
    override fun invoke(isEnabled: Boolean?) {
        fragment.binding.btnNext.isEnabled = (isEnabled == true)
        if (isEnabled == true) {
            slideIn(fragment.binding.footer, Animations.Empty.INSTANCE)
        } else {
            slideOut(fragment.binding.footer, Animations.Empty.INSTANCE)
        }
    }
}
