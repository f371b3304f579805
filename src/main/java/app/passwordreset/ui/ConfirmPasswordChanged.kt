/*
 * Writes the typed confirmation text into the view model's LiveData, which feeds the
 * password-error check.
 */
package app.passwordreset.ui

class ConfirmPasswordChanged(private val viewModel: ResetPasswordViewModel) : (String) -> Unit {
    override fun invoke(newValue: String) {
        viewModel.mutableConfirmPassword.value = newValue
    }
}
