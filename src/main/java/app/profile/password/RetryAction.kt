/*
 * Runs submitPassword on the fragment's view model again, which first re-checks the current
 * password.
 */
package app.profile.password

import com.gardarel.profile.edit.flow.steps.password.ChangePasswordFragment

class RetryAction (private val fragment: ChangePasswordFragment) : () -> Unit {
    override fun invoke() {
    fragment.viewModel.submitPassword()
    }
}
