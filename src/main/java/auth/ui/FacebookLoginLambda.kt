/*
 * Adapts a four-argument sign-in callback into a Facebook SSO sign-in that runs as a coroutine in
 * the view model's scope.
 */
package auth.ui

import androidx.lifecycle.viewModelScope
import com.gardarel.repositories.network.auth.SupportedSSO
import kotlinx.coroutines.launch
import com.gardarel.authentication.authprovider.AuthProviderViewModel
import kotlin.jvm.internal.Lambda

class FacebookLoginLambda(private val viewModel: AuthProviderViewModel): Lambda<Unit>(4), (String, String, String?, String?) -> Unit {
    override fun invoke(
        token: String, email: String, thirdString: String?, fourthString: String?
    ) {
        viewModel.viewModelScope.launch {
            // The action is built and invoked inside the launched coroutine, so invoke returns
            // before sign-in finishes. The two nullable strings pass through unchanged.
            SsoSignInAction(viewModel, SupportedSSO.Facebook, token, email, thirdString, fourthString)()
        }
    }
}
