/*
 * Signs in with email, password and the advertising ID, then routes the outcome to one of the view
 * model's observable outputs.
 */
package app.login.email

import app.review.ErrorResource
import app.review.Success
import com.gardarel.authentication.login.email.EmailLoginViewModel

class EmailLoginSubmitCoroutine(
    private val viewModel: EmailLoginViewModel,
    private val email: String,
    private val password: String
) {
    suspend fun run() {
        val deviceId = viewModel.resourceProvider.fetchAdvertisingId()
        val result = viewModel.eventTracker.signIn(email, password, deviceId)
        if (result !is Success) {
            if (result is ErrorResource) {
                val error: String = result.message
                // Unverified-email errors publish only the email on stringEvent and skip
                // loginResult; the match is by message substring.
                if (error.contains("This email has not been verified.")) {
                    viewModel.stringEvent.setValue(email)
                    return
                }
            }
            viewModel.loginResult.setValue(result)
        } else {
            val user = result.data
            // The user is stored via authRouter before the terms check, whichever branch follows.
            viewModel.authRouter.updateUser(user)
            val tosRequired: Boolean = viewModel.userRepository.isTosAcceptanceRequired(user)
            if (tosRequired) {
                viewModel.userEvent.setValue(user)
            } else {
                viewModel.loginResult.setValue(result)
            }
        }
    }
}
