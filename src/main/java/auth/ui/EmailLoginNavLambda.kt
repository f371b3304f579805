/*
 * Callback that opens email login with an empty prefill address; its Boolean argument is ignored,
 * so true and false behave alike.
 */
package auth.ui

import androidx.navigation.fragment.findNavController
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment
import kotlin.jvm.internal.Lambda

class EmailLoginNavLambda(private val fragment: AuthProviderSelectionFragment) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(item: Boolean) {
        fragment.findNavController().navigate(ActionAuthProviderSelectionToEmailLoginFragment(""))
    }
}
