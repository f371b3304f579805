/*
 * Observer that, on each emitted Boolean, calls the fragment's questionnaire view model to save
 * and exit. It does this whatever the value is.
 */
package app.listings.discount

import androidx.lifecycle.Observer
import com.gardarel.listings.questionnaire.discount.LQDiscountFragment

internal class ActionObserver(
  private val fragment: LQDiscountFragment
) : Observer<Boolean> {

  override fun onChanged(value: Boolean) {
    fragment.run {
      questionnaireViewModel.onSaveAndExitClicked()
    }
  }
}
