/*
 * Stores the typed new password in view-model LiveData that feeds the password-error check.
 */
package app.passwordreset.ui

class NewPasswordChanged(private val viewModel: ResetPasswordViewModel) : (String) -> Unit {
    override fun invoke(newValue: String) {
        viewModel.mutableNewPassword.value = newValue
    }
}
