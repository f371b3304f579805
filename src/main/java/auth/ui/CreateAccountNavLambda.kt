/*
 * Callback that opens account creation with no SSO info; the Boolean it receives is ignored, so
 * any value navigates the same way.
 */
package auth.ui

import androidx.navigation.fragment.findNavController
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment
import kotlin.jvm.internal.Lambda

class CreateAccountNavLambda(private val fragment: AuthProviderSelectionFragment): Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(item: Boolean) {
        fragment.findNavController().navigate(ActionAuthProviderSelectionToCreateAccountFragment(null))
    }
}
