/*
 * Observer that copies each emitted string into the fragment's main button text.
 */
package app.listings.discount

import androidx.lifecycle.Observer
import com.gardarel.listings.questionnaire.discount.LQDiscountFragment

internal class ButtonTextObserver(
  private val fragment: LQDiscountFragment
) : Observer<String> {

  override fun onChanged(s: String) {
    fragment.run {
      binding.button.text = s
    }
  }
}
