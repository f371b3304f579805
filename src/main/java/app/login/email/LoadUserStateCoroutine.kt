/*
 * Requests a password reset for the given name and posts the result to passwordResetResult.
 */
package app.login.email

import com.gardarel.authentication.login.email.EmailLoginViewModel

class LoadUserStateCoroutine(private val viewModel: EmailLoginViewModel, private val name: String) {
    suspend fun run() {
        val result = viewModel.eventTracker.requestPasswordReset(name)
        viewModel.passwordResetResult.setValue(result)
    }
}
