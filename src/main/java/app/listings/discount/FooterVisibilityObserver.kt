/*
 * Observer that ties the footer button's enabled state to the emitted flag. True slides the footer
 * in and false slides it out.
 */
package app.listings.discount

import androidx.lifecycle.Observer
import animation.Animations
import animation.slideIn
import animation.slideOut
import com.gardarel.listings.questionnaire.discount.LQDiscountFragment

internal class FooterVisibilityObserver(
  private val fragment: LQDiscountFragment
) : Observer<Boolean> {

  override fun onChanged(enabled: Boolean) {
    fragment.run {
      binding.run {
        button.isEnabled = enabled
        if (enabled) {
          slideIn(footer, Animations.Empty.INSTANCE)
        } else {
          slideOut(footer, Animations.Empty.INSTANCE)
        }
      }
    }
  }
}
