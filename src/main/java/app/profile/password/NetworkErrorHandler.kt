/*
 * Reacts to a failure event. A true value opens an error dialog with the network error text, and
 * its retry button resubmits the password through RetryAction. A false value does nothing.
 */
package app.profile.password

import app.links.showErrorDialog
import com.gardarel.js.R
import com.gardarel.profile.edit.flow.steps.password.ChangePasswordFragment

class NetworkErrorHandler (private val fragment: ChangePasswordFragment) : (Boolean) -> Unit {
    override fun invoke(okay: Boolean) {
        if (okay) {
            showErrorDialog(
                activity = fragment.requireActivity(),
                appCoordinator = fragment.navigator,
                message = fragment.getString(R.string.changePasswordNetworkError),
                onRetry = RetryAction(fragment)
            )
        }
    }
}
