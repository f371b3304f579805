/*
 * Signs in with a Google or Facebook token and reports the outcome through the view model.
 * resultState first goes to Loading, then the repository call that matches flowType runs with the
 * advertising id. A success publishes the user. A 404 error is treated as no account yet and
 * publishes the new-account info on one of two events, depending on screen mode. Any other failure
 * goes back on resultState with its data cleared.
 */
package auth.ui

import app.review.Loading
import app.review.ErrorResource
import app.review.Success
import com.gardarel.authentication.authprovider.AuthProviderScreenMode
import com.gardarel.authentication.authprovider.AuthProviderViewModel
import com.gardarel.models.User
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import com.gardarel.repositories.network.auth.SupportedSSO

class SsoSignInAction(
    private val viewModel: AuthProviderViewModel,
    private val flowType: SupportedSSO,
    private val ssoToken: String,
    private val email: String,
    private val firstName: String?,
    private val lastName: String?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.resultState.value = Loading()
        // Suspends until the advertising id is fetched, because both sign-in calls take it as an
        // argument.
        val analyticsId = viewModel.analyticsTracker.fetchAdvertisingId()
        val result = when (flowType) {
            SupportedSSO.Google -> viewModel.authRepository.signInWithGoogle(ssoToken, analyticsId)
            SupportedSSO.Facebook -> viewModel.authRepository.signInWithFacebook(ssoToken, analyticsId)
        }

        if (result !is Success<*>) {
            // Only an ErrorResource with status 404 takes this branch. A 401, for example, falls
            // through to the generic error below.
            if ((result as? ErrorResource<*>)?.let { it.statusCode == 404 } == true) {
                // If screenMode is null, no event is sent, but resultState still becomes Success.
                viewModel.screenMode.value?.let { authMode ->
                    val accountInfo = SSONewAccountInfo(
                        flowType, ssoToken, email, firstName, lastName
                    )
                    // Login mode goes to ssoNewAccountEvent and signup mode to ssoAccountEvent.
                    // Any other mode sends nothing.
                    if (authMode == AuthProviderScreenMode.LOGIN_MODE) {
                        viewModel.ssoNewAccountEvent.value = accountInfo
                    } else if (authMode == AuthProviderScreenMode.SIGNUP_MODE) {
                        viewModel.ssoAccountEvent.value = accountInfo
                    }
                }

                // Success(true) ends the loading state even though no user was signed in.
                viewModel.resultState.value = Success(true)
                return
            }

            @Suppress("UNCHECKED_CAST")
            viewModel.resultState.value = (result as ErrorResource<User>).withData(null)
            return
        }

        // The user is published before resultState changes, so an observer reacting to success can
        // already read the user.
        viewModel.userEvent.value = result.data as User
        viewModel.resultState.value = Success(true)
    }
}
