/*
 * Signs in with an SSO token and turns the repository result into view-model state. A success
 * stores the returned user. A 404 network error means this identity has no account yet, so the SSO
 * details go to the login or signup flow chosen by the current screen mode. Any other result
 * becomes the login state.
 */
package com.gardarel.authentication.authprovider

import com.gardarel.models.User
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.auth.SSONewAccountInfo
import com.gardarel.repositories.network.auth.SupportedSSO

internal suspend fun AuthProviderSelectionViewModel.handleSsoAuthInfo(
    selectedSso: SupportedSSO,
    ssoToken: String,
    email: String,
    firstName: String,
    lastName: String,
) {
    AuthProviderHelper.updateState(null, loginState)

    val result =
        when (selectedSso) {
            SupportedSSO.Google ->
                authRepository.signInWithSso(ssoToken, sessionManager.getSessionToken())
        }
    when (result) {
        is Success -> {
            loggedInUser.value = result.data
            loginState.value = Success(true, Resource.DataSource.Idle)
        }
        else -> {
            // No account for this SSO identity yet: hand the SSO details to the login or signup flow
            if (result is NetworkError && result.code == 404) {
                val mode = screenMode.value
                // With no screen mode the SSO details are dropped, but the state below still
                // reports success.
                if (mode != null) {
                    val ssoInfo =
                        SSONewAccountInfo(
                            selectedSso,
                            ssoToken,
                            email,
                            firstName,
                            lastName,
                        )
                    when (mode) {
                        AuthProviderScreenMode.LOGIN_MODE -> {
                            loginSsoInfo.value = ssoInfo
                        }
                        AuthProviderScreenMode.SIGNUP_MODE -> {
                            signupSsoInfo.value = ssoInfo
                        }
                    }
                }
                // Idle success rather than an error, so the screen carries on through the stored
                // SSO details.
                loginState.value = Success(true, Resource.DataSource.Idle)
            } else {
                loginState.value = (result as NetworkError<User>).copy()
            }
        }
    }
}
