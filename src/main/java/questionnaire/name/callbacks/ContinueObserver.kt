/*
 * Forwards any event to the shared view model's save-and-exit handler, ignoring the Boolean value
 * itself.
 */
package questionnaire.name.callbacks

import com.gardarel.listings.questionnaire.name.LQNameFragment

class ContinueObserver(private val fragment: LQNameFragment) : Function1<Boolean, Unit> {
  override fun invoke(event: Boolean) {
    fragment.sharedViewModel.onSaveAndExitClicked()
  }
}
