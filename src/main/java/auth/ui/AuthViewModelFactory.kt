/*
 * Builds the fragment's AuthProviderViewModel from its resources, the current values of the
 * activity and shared view models, and helpers the fragment holds. The requested class is never
 * consulted.
 */
package auth.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment
import com.gardarel.authentication.authprovider.AuthProviderViewModel
import com.gardarel.models.UserRole

class AuthViewModelFactory(private val fragment: AuthProviderSelectionFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        // The view model is cast to T without checking it against aClass.
        return AuthProviderViewModel(
            fragment.resources,
            fragment.activityViewModel.value.initialScreenMode,
            fragment.sharedViewModel.value.let { state ->
                // A role is only chosen when exactly one of the two flows is active
                if (state.isHost && !state.isRenter) {
                    UserRole.Host
                } else if (state.isRenter && !state.isHost) {
                    UserRole.Renter
                } else {
                    // Both flags true or both false gives a null role. For example, isHost=true
                    // with isRenter=true yields null.
                    null
                }
            },
            fragment.sharedViewModel.value.flowState,
            fragment.authRepository,
            fragment.adIdProvider,
            fragment.neighborURLHelper,
            fragment.remoteConfigRepository,
            fragment.facebookAuthHelper,
            fragment.logger,
        ) as T
    }
}
