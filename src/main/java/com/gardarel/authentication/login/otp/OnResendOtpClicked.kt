package com.gardarel.authentication.login.otp

/** Requests a new OTP for the same phone number and publishes the result. */
internal suspend fun OtpLoginViewModel.onResendOtpClicked() {
    // Success and failure are both published. Observers handle each case.
    resendOtpResult.value = authRepository.resendOtp(phoneNumber)
}
