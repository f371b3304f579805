package app.sorting

import animation.Animations
import animation.slideIn
import animation.slideOut
import com.gardarel.listings.questionnaire.access.LQAccessFragment

class FooterEnabledLambda(
    private val fragment: LQAccessFragment,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.binding.run {
            // Button enablement and footer slide direction follow the same flag, so they change
            // together here.
            continueButton.isEnabled = it
            if (it) {
                footer.slideIn(Animations.Standard)
            } else {
                footer.slideOut(Animations.Standard)
            }
        }
    }
}
