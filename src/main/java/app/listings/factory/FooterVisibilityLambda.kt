package app.listings.factory

import animation.Animations
import animation.slideIn
import animation.slideOut
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment

class FooterVisibilityLambda(val fragment: LQPPhotoFragment) : (Boolean?) -> Unit {
    /**
     * A null value counts as false, so the button is disabled and the footer slides out.
     */
    override fun invoke(isEnabled: Boolean?) {
        fragment.binding.btnNext.isEnabled = (isEnabled == true)
        if (isEnabled == true) {
            fragment.binding.footer.slideIn(Animations.Empty)
        } else {
            fragment.binding.footer.slideOut(Animations.Empty)
        }
    }
}
