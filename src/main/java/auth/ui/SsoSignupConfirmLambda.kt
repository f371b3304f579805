/*
 * Callback that takes new-account info from an SSO sign-in and navigates to signup confirmation,
 * passing the info as the required ssoInfo argument.
 */
package auth.ui

import androidx.navigation.fragment.findNavController
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import kotlin.jvm.internal.Lambda

class SsoSignupConfirmLambda(private val fragment: AuthProviderSelectionFragment): Lambda<Unit>(1), (SSONewAccountInfo) -> Unit {
    override fun invoke(item: SSONewAccountInfo) {
        fragment.findNavController().navigate(ActionAuthProviderSelectionToSignupConfirmationFragment(item))
    }
}
