/*
 * Dispatches events from the reset-password view model to the fragment: a completed login's user
 * goes to verifyUser on the fragment's passwordViewModel, and a success message becomes an
 * activity alert.
 */
package app.passwordreset.ui

import app.banner.showAlert
import com.gardarel.authentication.passwordreset.ResetPasswordFragment

class ResetPasswordEventHandler(private val fragment: ResetPasswordFragment) : (ResetPasswordViewModel.ResetPasswordEvent) -> Unit {
    override fun invoke(event: ResetPasswordViewModel.ResetPasswordEvent) {
        when (event) {
            is ResetPasswordViewModel.ResetPasswordEvent.ReportLoginCompleted ->
                fragment.passwordViewModel.value.verifyUser(event.user)
            is ResetPasswordViewModel.ResetPasswordEvent.ShowSuccessBanner ->
                fragment.requireActivity().showAlert(event.message)
        }
    }
}
