/*
 * Creates a FeaturesViewModel from the fragment's current flow, listing repository, resources and
 * question state.
 */
package cynomex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.features.FeaturesViewModel
import com.gardarel.listings.questionnaire.features.CynoMexFragment

class ViewModelFactory(private val fragment: CynoMexFragment) : ViewModelProvider.Factory {
    /**
     * The requested class is never checked; the new FeaturesViewModel is cast to T without a
     * check.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T =
        FeaturesViewModel(
            fragment.questionnaireViewModel.currentFlow,
            fragment.listingRepository,
            fragment.resources,
            fragment.questionState
        ) as T
}
