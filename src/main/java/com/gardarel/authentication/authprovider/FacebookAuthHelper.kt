/*
 * Connects a visible button to the Facebook SDK's LoginButton and then fetches the signed-in
 * user's profile through the Graph API. configureButton must be set up first. It routes clicks on
 * the custom button to a logout and then to a click on the internal LoginButton, whose result
 * returns through the given CallbackManager. Only a successful login reaches the caller; cancel
 * and error are just logged. getUserInfo then takes the resulting access token, queries the Graph
 * "me" endpoint asynchronously and reports through exactly one of three callbacks.
 */
package com.gardarel.authentication.authprovider

import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.gardarel.authentication.session.FacebookLoginManagerProvider
import com.gardarel.authentication.session.SessionManager
import com.gardarel.logger.NeighborLogger
import com.gardarel.repositories.network.auth.AuthRepository
import com.gardarel.utils.ui.UiHelper.setThrottlingClickListener
import javax.inject.Inject

class FacebookAuthHelper @Inject constructor(
    val authRepository: AuthRepository,
    val sessionManager: SessionManager,
    val logger: NeighborLogger,
    val fbLoginManagerProvider: FacebookLoginManagerProvider
) {

    fun configureButton(
        facebookButton: Button,
        internalButton: LoginButton,
        hostingFragment: Fragment,
        callbackManager: CallbackManager,
        onSuccess: (LoginResult) -> Unit
    ) {

        // getUserInfo treats an absent email as missing info, so the "email" grant requested here
        // is what lets onDataReady be reached.
        internalButton.setPermissions("public_profile", "email")
        facebookButton.setThrottlingClickListener {
            // Clear any previous Facebook session before starting a new login
            fbLoginManagerProvider.loginManager.logOut()
            // The internal button carries the permissions, fragment and callback set in this
            // method, so clicking it programmatically starts the real SDK login flow.
            internalButton.performClick()
        }
        // Binds the login result to the hosting fragment; that fragment's activity results must
        // reach callbackManager for the callback below to fire.
        internalButton.fragment = hostingFragment
        internalButton.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {

                override fun onSuccess(result: LoginResult) {
                    onSuccess(result)
                }

                override fun onCancel() {
                    logger.logDebug("Facebook login dismissed")
                }

                override fun onError(error: FacebookException) {
                    logger.logError(error)
                }
            }
        )
    }

    fun getUserInfo(
        accessToken: AccessToken,
        onError: () -> Unit,
        onMissingInfo: () -> Unit,
        onDataReady: (token: String, email: String, firstName: String, lastName: String) -> Unit
    ) {
        // Runs when the request completes; a null jsonObject means no profile came back and leads
        // to onError.
        val request = GraphRequest.newMeRequest(accessToken) { jsonObject, _ ->
            if (jsonObject != null) {
                val firstName: String? =
                    if (jsonObject.has("first_name"))
                        jsonObject.getString("first_name") else null
                val lastName: String? =
                    if (jsonObject.has("last_name"))
                        jsonObject.getString("last_name") else null
                val email: String? =
                    if (jsonObject.has("email")) jsonObject.getString("email")
                    else null

                // All three fields are required: a user who withheld email gets onMissingInfo even
                // when both names are present.
                if (firstName != null && email != null && lastName != null) {
                    onDataReady(
                        accessToken.token,
                        email,
                        firstName,
                        lastName
                    )
                } else {
                    onMissingInfo()
                }
            } else {
                onError()
            }
        }
        val parameters = Bundle()
        // Limits the response to these fields; "id" is requested but never read.
        parameters.putString("fields", "id, first_name, last_name, email")
        request.parameters = parameters
        request.executeAsync()
    }
}
