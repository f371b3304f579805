/*
 * Creates an EmailLoginViewModel from dependencies held by a ForgotPasswordEmailEntryFragment,
 * passed in constructor order.
 */
package app.authentication.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.authentication.ForgotPasswordEmailEntryFragment
import com.gardarel.authentication.login.email.EmailLoginViewModel

internal class EmailLoginViewModelFactory(private val fragment: ForgotPasswordEmailEntryFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked: any requested modelClass gets an EmailLoginViewModel, and a
        // mismatched request fails with ClassCastException where the result is used.
        return EmailLoginViewModel(
            fragment.resources,
            fragment.logger,
            fragment.authRepository,
            fragment.userRepository,
            fragment.sessionManager,
            fragment.appConfig,
            fragment.adIdProvider,
            fragment.remoteConfigRepository,
        ) as T
    }
}
