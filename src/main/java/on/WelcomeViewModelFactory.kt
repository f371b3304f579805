/*
 * Builds an LQWelcomeViewModel from the fragment's shared current flow, resources and analytics,
 * whichever ViewModel class is requested.
 */
package on

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment
import com.gardarel.listings.questionnaire.welcome.LQWelcomeViewModel

class WelcomeViewModelFactory(private val fragment: LQWelcomeFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        val fragment = this.fragment
        // The shared view model is read when create runs, so it must already be reachable from the
        // fragment at that point.
        val currentFlow = fragment.sharedViewModel.currentFlow
        val resources = fragment.resources
        val logger = fragment.analytics
        return LQWelcomeViewModel(currentFlow, resources, logger) as T
    }
}
