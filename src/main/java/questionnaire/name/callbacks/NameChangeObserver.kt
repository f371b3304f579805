/*
 * Forwards an incoming state to navigationEvents only when no navigation state exists yet or the
 * listing name differs, so repeated emissions with the same name are dropped.
 */
package questionnaire.name.callbacks

import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.name.LQNameFragment

class NameChangeObserver(private val fragment: LQNameFragment) :
    Function1<LQState?, Unit> {
  override fun invoke(state: LQState?) {
    val nameViewModel = fragment.nameViewModel
    // A null state throws here.
    val newState = state!!
    val navLiveData = nameViewModel.navigation
    val eventLiveData = nameViewModel.navigationEvents
    val oldState = navLiveData.value
    if (oldState == null) {
      eventLiveData.value = newState
    } else {
      val oldName = oldState.listingName
      if (newState.listingName != oldName) {
        eventLiveData.value = newState
      }
    }
  }
}
