/*
 * Posts the privacy-policy URL to the view model's phoneNumberEvent. The URL is built from the
 * session store's path and default parameters, and the terms action posts to the same event.
 */
package auth.ui

import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment

class PrivacyPolicyAction(private val fragment: AuthProviderSelectionFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.apply {
            phoneNumberEvent.value = sessionStore.buildUrl("/privacy-policy", sessionStore.defaultParams)
        }
    }
}
