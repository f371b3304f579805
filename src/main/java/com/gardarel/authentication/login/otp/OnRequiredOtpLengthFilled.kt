package com.gardarel.authentication.login.otp

import analytics.AnalyticsEvent
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Success

/**
 * Sends the entered OTP to the backend for verification.
 * On success the user is logged in and the verification state is updated;
 * on failure [loginResult] emits the error for the view to display.
 */
internal suspend fun OtpLoginViewModel.onRequiredOtpLengthFilled() {
    // A null input is sent as an empty code instead of skipping the request.
    val currentOtp = otpInput.value.orEmpty()
    val loginResult = authRepository.verifyOtp(
        phoneNumber = phoneNumber,
        otp = currentOtp,
        deviceId = sessionManager.deviceId()
    )
    when (loginResult) {
        is Success -> {
            val user = loginResult.data
            globalSessionManager.onUserLogin(user)
            // Either branch leaves the user logged in. Only the verification state differs.
            if (userRepository.isPhoneVerified(user)) {
                verificationState.value = OtpLoginViewModel.OtpVerificationState.Verified(user)
            } else {
                verificationState.value = OtpLoginViewModel.OtpVerificationState.Unverified(user)
            }
            analyticsTracker.track(AnalyticsEvent.LoginTrackingEvent(true, "phoneVerified:${verificationState.value is OtpLoginViewModel.OtpVerificationState.Verified}"), false)
        }
        is NetworkError -> {
            // Clear the loading flag and the entered code
            isLoading = false
            otpInput.value = ""
            analyticsTracker.track(AnalyticsEvent.LoginTrackingEvent(false, loginResult.message), false)
        }
        else -> {}
    }
    // This is set after the branch, so verificationState or the cleared input is already updated
    // when the result is published.
    this.loginResult.value = loginResult
}
