/*
 * Ties the next button and footer to a visibility flag: true enables the button and slides the
 * footer in, false does the opposite.
 */
package questionnaire.name.callbacks

import animation.Animations
import animation.slideIn
import animation.slideOut
import com.gardarel.listings.questionnaire.name.LQNameFragment

class FooterVisibilityObserver(private val fragment: LQNameFragment) : Function1<Boolean?, Unit> {
  override fun invoke(visible: Boolean?) {
    val binding = fragment.binding
    binding.btnNext.isEnabled = visible!!
    if (visible) {
      slideIn(binding.footer, Animations.Empty.INSTANCE)
    } else {
      slideOut(binding.footer, Animations.Empty.INSTANCE)
    }
  }
}
