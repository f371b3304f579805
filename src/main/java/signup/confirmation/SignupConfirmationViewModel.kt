/*
 * Holds the SSO account info for the signup confirmation screen, choosing the error message from
 * the sign-in provider and offering one-shot events for account info and loading state.
 */
package signup.confirmation

import androidx.lifecycle.ViewModel
import com.gardarel.js.R
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import livedata.SingleLiveEvent
import kotlin.NoWhenBranchMatchedException

/**
 * Construction throws NoWhenBranchMatchedException when the provider ordinal is neither 0 nor 1.
 */
class SignupConfirmationViewModel(val ssoInfo: SSONewAccountInfo) : ViewModel() {
    // Ordinal 0 is the Google sign-in, 1 the Facebook one.
    val errorMessageRes = when (ssoInfo.sso.ordinal) {
        0 -> R.string.no_acct_for_google_login
        1 -> R.string.no_acct_for_facebook_login
        else -> throw NoWhenBranchMatchedException()
    }

    val email = ssoInfo.email

    val ssoInfoEvent = SingleLiveEvent<SSONewAccountInfo>()

    val loadingEvent = SingleLiveEvent<Boolean>()
}
