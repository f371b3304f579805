/*
 * Creates the quantity screen's view model from the fragment's shared flow, resources and tracker.
 */
package app.quantity.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.quantity.LQQuantityFragment
import com.gardarel.listings.questionnaire.quantity.QuantityViewModel

@Suppress("NOTHING_TO_INLINE")
class QuantityViewModelFactory(private val fragment: LQQuantityFragment) : ViewModelProvider.Factory {
    /**
     * aClass is not checked, so callers must request QuantityViewModel; the cast to T is
     * unchecked.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        with(fragment) {
            @Suppress("UNCHECKED_CAST")
            return QuantityViewModel(sharedViewModel.currentFlow, resources, tracker) as T
        }
    }
}
