/*
 * Creates an EmailLoginViewModel whenever asked, reading the fragment's fields at the moment
 * create runs, so those fields must be injected by then.
 */
package login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.authentication.login.email.EmailLoginFragment
import com.gardarel.authentication.login.email.EmailLoginViewModel

/** Builds the email sign-in view model from the fragment's injected fields and its prefilled email. */
class EmailLoginViewModelFactory(private val fragment: EmailLoginFragment) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked: any modelClass gets an EmailLoginViewModel, and a mismatch shows only
     * where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = EmailLoginViewModel(
        fragment.resources,
        fragment.logger,
        fragment.authRouter,
        fragment.userRepository,
        fragment.sharedRouter,
        fragment.debugSettings,
        fragment.navArgs.prefillEmailAddress,
        fragment.resourceProvider,
        fragment.sessionFlow,
    ) as T
}
