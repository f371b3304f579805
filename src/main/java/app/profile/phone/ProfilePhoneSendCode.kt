/*
 * Requests a verification code for the entered number and sets the validation, phone and
 * completion state from the result.
 */
package app.profile.phone

import app.review.ErrorResource
import app.review.Loading
import app.review.Success
import com.gardarel.js.R

suspend fun ProfilePhoneEntryViewModel.sendCode() {
    validationState.value = Loading(data = false)
    isLoading.value = false
    val phoneNumber: String = codeEntry.value ?: ""
    val result = authRepository.sendVerificationCode(number = phoneNumber)
    // A Success from the repository is not enough on its own; its data must also report success,
    // otherwise the error branch runs with a generic message.
    when {
        result is Success && result.data.success -> {
            validationState.value = Success(data = true)
            // phone is set only after sending succeeds, so it holds the number the code was sent
            // to.
            phone.value = codeEntry.value
            verified.value = true
            isLoading.value = true
            completionEvent.value = true
        }
        else ->
            validationState.value = ErrorResource(
                message = if (result is ErrorResource) result.message
                    else resources.getString(R.string.something_went_wrong_try_again),
                data = true
            )
    }
    loading.value = true
}
