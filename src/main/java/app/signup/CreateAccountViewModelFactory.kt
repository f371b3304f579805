/*
 * Builds the create-account view model from dependencies held by the fragment, so the view model
 * receives its role, optional SSO info, resources, repositories and helpers through its
 * constructor.
 */
package app.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.authentication.createaccount.CreateAccountFragment
import com.gardarel.models.UserRole
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import signup.CreateAccountViewModel

class CreateAccountViewModelFactory(
    private val fragment: CreateAccountFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(aClass: Class<T>): T {
        val authFlowViewModel = fragment.authFlowViewModel
        // A role is set only when exactly one of the host and renter flags is true. For example,
        // isHost=true with isRenter=true gives null, and both false also gives null.
        val userRole: UserRole? = when {
            authFlowViewModel.isHost && !authFlowViewModel.isRenter -> UserRole.Host
            authFlowViewModel.isRenter && !authFlowViewModel.isHost -> UserRole.Renter
            else -> null
        }
        val ssoAccountInfo: SSONewAccountInfo? = fragment.viewModelArgs.ssoAccountInfo
        // aClass is not consulted; the created object is always a CreateAccountViewModel cast to
        // T.
        return CreateAccountViewModel(
            userRole,
            ssoAccountInfo,
            fragment.resources,
            fragment.authRepository,
            fragment.userRepository,
            fragment.appConfig,
            fragment.neighborURLHelper,
            fragment.remoteConfigRepository,
            fragment.logger,
            fragment.adidProvider
        ) as T
    }
}
