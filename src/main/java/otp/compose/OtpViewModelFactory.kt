package otp.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.authentication.login.otp.OtpLoginFragment
import com.gardarel.authentication.login.otp.OtpViewModel

class OtpViewModelFactory(
    val fragment: OtpLoginFragment,
) : ViewModelProvider.Factory {
    /**
     * Every request yields an OtpViewModel. Its dependencies come from the fragment, and the phone
     * number comes from the fragment's navigation arguments.
     */
    override fun <T : ViewModel> create(aClass: Class<T>): T =
        OtpViewModel(
            resources = fragment.resources,
            logger = fragment.logger,
            authRepo = fragment.authRepository,
            userRepository = fragment.userRepository,
            preferences = fragment.sessionManager,
            phoneNumber = fragment.navArgs.value.phoneNumber,
            idProvider = fragment.adIdProvider,
        ) as T
}
