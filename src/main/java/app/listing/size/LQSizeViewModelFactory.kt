/*
 * Builds the size view model from the fragment's current questionnaire flow and its resources,
 * helpers and repositories.
 */
package app.listing.size

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.size.LQSizeFragment
import com.gardarel.listings.questionnaire.size.LQSizeViewModel

class LQSizeViewModelFactory(private val owner: LQSizeFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = with(owner) {
        val currentFlow = questionnaireViewModel.currentFlow
        // modelClass is not consulted: whatever class is requested, an LQSizeViewModel is returned
        // through an unchecked cast.
        LQSizeViewModel(
            currentFlow,
            resources,
            urlHelper,
            logger,
            listingRepository,
            sizeSuggestionCatalog,
            remoteConfigRepository
        ) as T
    }

}
