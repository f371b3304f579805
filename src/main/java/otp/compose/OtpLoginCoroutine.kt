/*
 * Asks the view model's OTP repository to send a code and stores the response in resendState.
 */
package otp.compose

import com.gardarel.authentication.login.otp.OtpViewModel
import app.review.Resource

internal class OtpLoginCoroutine(private val viewModel: OtpViewModel) {
    suspend fun sendAuthOtp() {
        val resendResponse = viewModel.otpRepository.sendAuthOtp(viewModel.phoneNumber)
        // The cast lets the response fit the type of resendState.
        @Suppress("UNCHECKED_CAST")
        viewModel.resendState.value = resendResponse as Resource<Any?>
    }
}
