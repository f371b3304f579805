/*
 * Callback that navigates from the signup confirmation fragment to account creation, passing the
 * given SSO account info along as the navigation argument.
 */
package signup.confirmation

import androidx.navigation.fragment.findNavController
import com.gardarel.authentication.signupconfirmation.SignupConfirmationFragment
import com.gardarel.repositories.network.auth.SSONewAccountInfo

class SsoAccountInfoLambda(private val f: SignupConfirmationFragment): (SSONewAccountInfo) -> Unit {
    override fun invoke(ssoAccountInfo: SSONewAccountInfo) {
        f.findNavController().navigate(
            ActionSignupConfirmationFragmentToCreateAccountFragment(
                ssoAccountInfo
            )
        )
    }
}
