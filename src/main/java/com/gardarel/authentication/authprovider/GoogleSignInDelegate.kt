/*
 * Runs Google sign-in from a fragment. Options built at construction ask for an ID token tied to
 * the environment's client server token and for the email. startSignInActivity launches the
 * sign-in screen, and handleOnActivityResult turns the returned Intent into either a success or an
 * error callback. The hosting fragment must forward its result for request code 1000 to
 * handleOnActivityResult.
 */
package com.gardarel.authentication.authprovider

import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.gardarel.Environment
import com.gardarel.getClientServerToken
import com.gardarel.logger.NeighborLogger
import kotlin.KotlinNullPointerException

class GoogleSignInDelegate(
    val fragment: Fragment,
    val logger: NeighborLogger,
    environment: Environment
) {

    /**
     * Built eagerly in the constructor, so the fragment must already be attached or requireContext
     * throws.
     */
    private val gso: GoogleSignInOptions =
        GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN
        )
            .requestIdToken(getClientServerToken(fragment.requireContext(), environment))
            .requestEmail()
            .build()

    fun startSignInActivity() {
        // Signs out first so a previously used account is not reused. The intent launches once
        // signOut finishes, whether it succeeded or failed.
        GoogleSignIn
            .getClient(fragment.requireActivity(), gso)
            .signOut()
            .addOnCompleteListener {
                val signInIntent = GoogleSignIn
                    .getClient(fragment.requireActivity(), gso)
                    .signInIntent
                // 1000 is the request code for the Google sign-in result
                fragment.startActivityForResult(signInIntent, 1000)
            }
    }

    fun handleOnActivityResult(
        data: Intent?,
        success: (idToken: String, email: String, firstName: String?, lastName: String?) -> Unit,
        error: (Exception) -> Unit
    ) {
        val completedTask = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, which goes to
            // error.
            val account = completedTask.getResult(ApiException::class.java)
            val token = account.idToken
            val email = account.email
            val firstName = account.givenName
            val lastName = account.familyName
            // Token and email are required; the names are optional and may be passed as null.
            if (token != null && email != null) {
                success(
                    token,
                    email,
                    firstName,
                    lastName
                )
            } else {
                error(Exception("Could not access google account info."))
            }
        } catch (exception: ApiException) {
            error(exception)
        } catch (exception: KotlinNullPointerException) {
            error(exception)
        }
    }
}
