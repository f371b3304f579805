package auth.ui

import androidx.fragment.app.Fragment
import app.analytics.Logger
import android.content.Intent
import environment.AppEnvironment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.gardarel.js.R

/**
 * Utility object to generate Google Sign In options to get an id token in return
 */
class GoogleSignInOptionsBuilder(
    val fragment: Fragment,
    val provider: Logger,
    environment: AppEnvironment
) {
    /**
     * Built once, at construction; fields are copied from GoogleSignInOptions.m, with only the
     * scopes and server client id changed.
     */
    val signInOptions: GoogleSignInOptions = run {
        // requireContext throws if the fragment is not yet attached, so build this only after
        // attachment.
        val context = fragment.requireContext()
        // Debug and release builds request tokens for different web client ids.
        val serverClientId = when (environment) {
            AppEnvironment.DebugAppEnvironment -> context.getString(R.string.google_web_client_id_debug)
            AppEnvironment.ReleaseAppEnvironment -> context.getString(R.string.google_web_client_id)
        }
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(serverClientId).requestEmail().build()
    }

    /**
     * Reads the account that the sign-in screen returned: the id token and email are required, the
     * given and family names may be null.
     */
    fun onActivityResult(
        data: Intent?,
        onSuccess: (idToken: String, email: String, firstName: String?, lastName: String?) -> Unit,
        onFailure: (Exception) -> Unit,
    ) {
        try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            val token = account.idToken
            val email = account.email
            if (token != null && email != null) {
                onSuccess(token, email, account.givenName, account.familyName)
            } else {
                onFailure(Exception("Could not access google account info."))
            }
        } catch (exception: ApiException) {
            onFailure(exception)
        }
    }
}
