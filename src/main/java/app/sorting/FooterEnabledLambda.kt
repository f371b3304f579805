/*
 * Enables or disables the fragment's button, then slides the footer in from the bottom or out to
 * it to match. Every emitted value makes the matching animation call, even a repeated one.
 */
package app.sorting

import com.gardarel.utils.AnimationDirection
import com.gardarel.utils.slideInAnimation
import com.gardarel.utils.slideOutAnimation
import com.gardarel.listings.questionnaire.access.LQAccessFragment

class FooterEnabledLambda(
    private val fragment: LQAccessFragment,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.binding.run {
            button.isEnabled = it
            if (it) {
                footer.slideInAnimation(AnimationDirection.Bottom)
            } else {
                footer.slideOutAnimation(AnimationDirection.Bottom)
            }
        }
    }
}
