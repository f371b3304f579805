/*
 * Logs the session out, then notifies the profile tab interface of the logout.
 */
package profile

import com.gardarel.profile.tab.ProfileTabViewModel

class LogoutLambda(val viewModel: ProfileTabViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.sessionManager.logout()
        viewModel.profileTabInterface.onLogout()
    }
}
