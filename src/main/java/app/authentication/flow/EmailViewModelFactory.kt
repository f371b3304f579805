/*
 * Builds the email login view model from the services held by the resend-verification fragment, so
 * the view model uses those same instances.
 */
package app.authentication.flow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.authentication.ResendVerificationEmailFragment
import com.gardarel.authentication.login.email.EmailLoginViewModel

class EmailViewModelFactory(private val fragment: ResendVerificationEmailFragment) :
    ViewModelProvider.Factory {

    /**
     * The requested class is ignored: every call returns a new EmailLoginViewModel, cast unchecked
     * to T.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return EmailLoginViewModel(fragment.resources, fragment.logger, fragment.authRepository,
            fragment.userRepository, fragment.sessionManager, fragment.appConfig,
            fragment.adIdProvider, fragment.remoteConfigRepository) as T
    }
}
