/*
 * Supplies a PayoutAccountViewModel built from the fragment's resources, user repository, activity
 * intent and app config, whatever class is asked for.
 */
package app.earnings.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.earnings.InitialLoadingFragment
import com.gardarel.repositories.network.user.UserRepository

class InitialLoadingViewModelFactory(private val fragment: InitialLoadingFragment) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        val resources = fragment.resources
        val userRepository: UserRepository = fragment.userRepository
        // requireActivity throws unless the fragment is attached, so create must run while it is
        // attached.
        val intent = fragment.requireActivity().intent
        val config = fragment.appConfig
        return PayoutAccountViewModel(resources, userRepository, intent, config) as T
    }
}
