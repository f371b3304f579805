/*
 * Supplies a name view model built from the fragment's shared flow, resources and dispatcher,
 * whatever class is requested; the cast is unchecked, so asking for another class fails at the
 * caller.
 */
package questionnaire.name.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.name.LQNameFragment
import com.gardarel.listings.questionnaire.name.LQNameViewModel

class NameViewModelFactory(
    private val fragment: LQNameFragment
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(aClass: Class<T>): T {
    return LQNameViewModel(
        fragment.sharedViewModel.currentFlow,
        fragment.resources,
        fragment.dispatcher
    ) as T
  }
}
