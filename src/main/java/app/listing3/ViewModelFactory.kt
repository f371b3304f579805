/*
 * Factory that builds a SpaceTypeViewModel from the fragment's current flow, repository,
 * resources, event tracker and feature flags, whatever class is requested.
 */
package app.listing3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.type.LQTypeFragment
import com.gardarel.listings.questionnaire.type.SpaceTypeViewModel

class ViewModelFactory(
    private val fragment: LQTypeFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        // The fragment's properties are read only when create runs, so they must be ready by then.
        return SpaceTypeViewModel(fragment.viewModel.currentFlow, fragment.listingRepository, fragment.resources, fragment.eventTracker, fragment.featureFlags) as T
    }
}
