package app.passwordreset.ui

import app.review.ErrorResource
import app.review.Success
import com.gardarel.js.R

/**
 * Sets the new password with the emailed reset code, then signs in with the account's email and the
 * new password: the success banner comes before the sign-in is reported.
 */
class ResetPasswordCoroutine(private val viewModel: ResetPasswordViewModel) {
    suspend operator fun invoke() {
        viewModel.mutableIsSubmitting.value = true
        val password = viewModel.newPassword.value.orEmpty()
        when (val reset = viewModel.authRepository.resetPassword(password, viewModel.confirmPassword.value.orEmpty(), viewModel.resetCode)) {
            is Success -> when (val signIn = viewModel.authRepository.signIn(reset.data.user.email.orEmpty(), password, viewModel.adIdProvider.fetchAdvertisingId())) {
                is Success -> {
                    viewModel.events.value = ResetPasswordViewModel.ResetPasswordEvent.ShowSuccessBanner(
                        viewModel.resources.getString(R.string.passwordResetSuccessful))
                    viewModel.events.value = ResetPasswordViewModel.ResetPasswordEvent.ReportLoginCompleted(signIn.data)
                }
                is ErrorResource -> viewModel.mutablePasswordError.value = signIn.message
                else -> {}
            }
            is ErrorResource -> viewModel.mutablePasswordError.value = reset.message
            else -> {}
        }
        viewModel.mutableIsSubmitting.value = false
    }
}
