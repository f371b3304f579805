/*
 * Submits the entered verification code and sets the view model's loading, validation and
 * completion state from the outcome. On success it refreshes the current user before marking the
 * code verified. On any other result it ends loading and posts an error.
 */
package app.profile.phone

import app.review.ErrorResource
import app.review.Loading
import app.review.Success
import com.gardarel.js.R

suspend fun ProfileCodeVerificationViewModel.sendCode() {
    validationState.value = Loading(data = false)
    isLoading.value = true
    val secretCode: String = verificationCode.value ?: ""
    val result = authRepository.verifyCode(code = secretCode)
    when {
        result is Success && result.data.success -> {
            successEvent.value = true
            userRepository.refreshCurrentUser(skipCache = false)
            validationState.value = Success(data = true)
            verified.value = true
            isLoading.value = false
            completionEvent.value = true
        }
        else -> {
            isLoading.value = false
            // The repository's message is used when the repository returned an error; otherwise a
            // generic string is shown.
            validationState.value = ErrorResource(
                message = if (result is ErrorResource) result.message
                    else resources.getString(R.string.something_went_wrong_try_again),
                data = true
            )
        }
    }
}
