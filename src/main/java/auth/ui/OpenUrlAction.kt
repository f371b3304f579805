/*
 * Opens the given URL through the app coordinator with the fragment's context. The last two
 * arguments are passed as false and true.
 */
package auth.ui

import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment

class OpenUrlAction(private val fragment: AuthProviderSelectionFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        fragment.appCoordinator.openWebPage(fragment.requireContext(), url, false, true)
    }
}
