package com.gardarel.authentication.authprovider

import com.gardarel.repositories.Success

internal suspend fun AuthProviderSelectionViewModel.sendOtpForLogin() {
    val emailValue = emailInput.value ?: ""
    val result = authRepository.sendLoginOtp(emailValue)

    sendOtpResult.value = result

    if (result is Success) {
        // The email captured before the suspending call is used, so an edit made in the meantime
        // does not change the address in the event.
        events.value = AuthProviderSelectionViewModel.AuthProviderEvent.OtpSent(emailValue)
    }
}
