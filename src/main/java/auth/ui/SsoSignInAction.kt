package auth.ui

import app.auth.AuthFlowType
import app.factory.setupViewModel
import app.review.ErrorResource
import app.review.Success
import com.gardarel.authentication.authprovider.AuthProviderScreenMode
import com.gardarel.authentication.authprovider.AuthProviderViewModel
import com.gardarel.models.User
import com.gardarel.repositories.network.auth.SSONewAccountInfo

/**
 * Signs in with a Google or Facebook token and reports the outcome on resultState.
 */
class SsoSignInAction(
    private val viewModel: AuthProviderViewModel,
    private val flowType: AuthFlowType,
    private val ssoToken: String,
    private val firstName: String,
    private val lastName: String,
    private val email: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.resultState.setupViewModel()
        val analyticsId = viewModel.analyticsTracker.getAdvertisingId()
        val result = when (flowType) {
            AuthFlowType.Google -> viewModel.authRepository.signInWithGoogle(ssoToken, analyticsId)
            AuthFlowType.Facebook -> viewModel.authRepository.signInWithFacebook(ssoToken, analyticsId)
        }

        if (result !is Success<*>) {
            // A 404 means this token has no account. The info is forwarded instead of showing an
            // error: login mode goes to ssoNewAccountEvent and signup mode to ssoAccountEvent. A
            // null or any other mode sends nothing.
            if ((result as? ErrorResource<*>)?.let { it.statusCode == 404 } == true) {
                viewModel.screenMode.d()?.let { authMode ->
                    val accountInfo = SSONewAccountInfo(
                        flowType, ssoToken, firstName, lastName, email
                    )
                    if (authMode == AuthProviderScreenMode.LOGIN_MODE) {
                        viewModel.ssoNewAccountEvent.l(accountInfo)
                    } else if (authMode == AuthProviderScreenMode.SIGNUP_MODE) {
                        viewModel.ssoAccountEvent.l(accountInfo)
                    }
                }

                // Reported as success so no error dialog appears.
                viewModel.resultState.l(Success(true))
                return
            }

            @Suppress("UNCHECKED_CAST")
            viewModel.resultState.l((result as ErrorResource<User>).withData(null))
            return
        }

        // The user is published before the success state.
        viewModel.userEvent.l(result.data as User)
        viewModel.resultState.l(Success(true))
    }
}
