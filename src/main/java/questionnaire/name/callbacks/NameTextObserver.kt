/*
 * Shows each emitted string as the next button's label.
 */
package questionnaire.name.callbacks

import com.gardarel.listings.questionnaire.name.LQNameFragment

class NameTextObserver(private val fragment: LQNameFragment) : Function1<String?, Unit> {
  override fun invoke(t: String?) {
    fragment.binding.btnNext.setText(t)
  }
}
