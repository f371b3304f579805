/*
 * Observer that scrolls the list back to its first item when true is emitted.
 */
package app.listings.discount

import androidx.lifecycle.Observer
import com.gardarel.listings.questionnaire.discount.LQDiscountFragment

internal class ScrollOnEnableObserver(
  private val fragment: LQDiscountFragment
) : Observer<Boolean> {

  override fun onChanged(value: Boolean) {
    if (value) {
      // The scroll is posted to the view's queue and runs 300 ms later; false does nothing.
      fragment.binding.recyclerView.postDelayed({
        fragment.binding.recyclerView.smoothScrollToPosition(0)
      }, 300L)
    }
  }
}
