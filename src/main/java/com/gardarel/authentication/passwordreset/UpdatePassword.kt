package com.gardarel.authentication.passwordreset

import com.gardarel.models.User
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.auth.ResetPasswordResponse

/**
 * Completes the reset in two network steps:
 * 1. `resetPassword()` sends the email, the new password and the reset token to the backend,
 *    which responds with a token.
 * 2. `confirmPasswordReset()` sends that token with the email and device id and returns the user.
 *
 * A failure in either step halts the flow and publishes the error via [errorLiveData].
 */
internal suspend fun ResetPasswordViewModel.updatePassword() {
    isLoading.value = true

    val email = emailInput.value.orEmpty()
    val resetResult = authRepository.resetPassword(
        email = email,
        newPassword = newPasswordInput.value.orEmpty(),
        code = resetToken
    )
    // Any result other than Success is cast to NetworkError. The loading flag is cleared before
    // returning so the view is not left busy.
    if (resetResult !is Success) {
        val message = (resetResult as NetworkError<ResetPasswordResponse>).message
        errorLiveData.value = message
        isLoading.value = false
        return
    }

    // The confirm call takes the token from step 1 along with the email.
    val tokenToConfirm = resetResult.data.payload.token.orEmpty()
    // This reuses the email read at the start, so both requests carry the same address.
    val confirmResult = authRepository.confirmPasswordReset(
        token = tokenToConfirm,
        email = email,
        deviceId = sessionManager.deviceId()
    )
    if (confirmResult is Success) {
        val user: User = confirmResult.data
        // The message is set first. The last value left in stateLiveData is PasswordResetSuccess.
        stateLiveData.value =
            ResetPasswordViewModel.Event.ShowMessage(context.getString(2132084501))
        stateLiveData.value = ResetPasswordViewModel.Event.PasswordResetSuccess(user)
    } else {
        errorLiveData.value = (confirmResult as NetworkError<User>).message
    }

    // Both confirm outcomes reach this line. Only a step 1 failure returns early.
    isLoading.value = false
}
