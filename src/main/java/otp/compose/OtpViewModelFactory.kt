/*
 * Builds the OTP view model for the OTP login fragment, taking every dependency from that
 * fragment.
 */
package otp.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.authentication.login.otp.OtpLoginFragment
import com.gardarel.authentication.login.otp.OtpViewModel

class OtpViewModelFactory(
    val fragment: OtpLoginFragment,
) : ViewModelProvider.Factory {
    /**
     * The requested class is ignored: an OtpViewModel is always built and cast to T. Every
     * dependency, including the phone number from the fragment's navigation arguments, is read
     * when create runs.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T =
        OtpViewModel(
            fragment.resources,
            fragment.logger,
            fragment.authRepository,
            fragment.userRepository,
            fragment.sessionManager,
            fragment.navArgs.value.phoneNumber,
            fragment.adIdProvider,
        ) as T
}
