/*
 * Requests a resend of the confirmation email for the given address and posts the result to
 * genericResult.
 */
package app.login.email

import com.gardarel.authentication.login.email.EmailLoginViewModel

class LoadEmailStateCoroutine(private val viewModel: EmailLoginViewModel, private val email: String) {
    suspend fun run() {
        val result = viewModel.eventTracker.resendConfirmationEmail(email)
        viewModel.genericResult.setValue(result)
    }
}
