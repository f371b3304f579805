/*
 * Posts the session store's terms-of-service URL to phoneNumberEvent, the same event that
 * PrivacyPolicyAction uses.
 */
package auth.ui

import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment

class TermsOfServiceAction(private val fragment: AuthProviderSelectionFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.phoneNumberEvent.value = viewModel.sessionStore.termsOfServiceUrl()
    }
}
