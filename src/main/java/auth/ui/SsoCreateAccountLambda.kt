/*
 * Callback that takes new-account info from an SSO sign-in and navigates to account creation,
 * handing that screen the info as its argument.
 */
package auth.ui

import androidx.navigation.fragment.findNavController
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import kotlin.jvm.internal.Lambda

class SsoCreateAccountLambda(private val fragment: AuthProviderSelectionFragment): Lambda<Unit>(1), (SSONewAccountInfo) -> Unit {
    override fun invoke(item: SSONewAccountInfo) {
        fragment.findNavController().navigate(ActionAuthProviderSelectionToCreateAccountFragment(item))
    }
}
