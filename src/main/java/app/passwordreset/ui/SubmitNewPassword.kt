/*
 * Handles a submit by leaving the ready state, then launching the reset coroutine in
 * viewModelScope only when the password is valid and confirmed.
 */
package app.passwordreset.ui

import animation.hasMinLength8
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SubmitNewPassword(private val viewModel: ResetPasswordViewModel) : () -> Unit {
    override fun invoke() {
        // Set before the checks, so even an invalid submit makes the error message appear.
        viewModel.mutableIsReady.value = false
        
        val password = viewModel.newPassword.value
        val isValidPassword = hasMinLength8(password)
        val passwordsMatch = viewModel.confirmPassword.value == password
        
        if (isValidPassword && passwordsMatch) {
            viewModel.viewModelScope.launch { ResetPasswordCoroutine(viewModel)() }
        }
    }
}
