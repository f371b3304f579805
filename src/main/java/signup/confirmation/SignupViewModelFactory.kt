/*
 * Factory that builds a SignupConfirmationViewModel from the fragment's ssoInfo navigation
 * argument.
 */
package signup.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.authentication.signupconfirmation.SignupConfirmationFragment

class SignupViewModelFactory(private val fragment: SignupConfirmationFragment) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(aClass: Class<T>): T {
        // aClass is ignored, so the signup view model is returned for any requested type, cast
        // unchecked to T.
        return SignupConfirmationViewModel(fragment.args.ssoInfo) as T
    }
}
