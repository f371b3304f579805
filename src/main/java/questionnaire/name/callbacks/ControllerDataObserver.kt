/*
 * Passes each emitted item list, null included, straight to the fragment's controller as its data.
 */
package questionnaire.name.callbacks

import com.gardarel.listings.questionnaire.name.LQNameFragment
import com.gardarel.listings.questionnaire.name.LQNameItem

class ControllerDataObserver(private val fragment: LQNameFragment) :
    Function1<List<LQNameItem>?, Unit> {
  override fun invoke(data: List<LQNameItem>?) {
    fragment.controller.setData(data)
  }
}
