// Stand-in for Google Sign-In (play-services-auth), which can't sign in here: the members the app calls. The
// sign-in intent opens Google's account chooser; its answer carries the Google account the user chose (extras
// "email", "given_name", "family_name"), and the account's id token names it ("google:" and its email). With no
// account in the answer the sign-in was cancelled.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignInStatusCodes {
    const val SIGN_IN_FAILED = 12500
    const val SIGN_IN_CANCELLED = 12501
    const val SIGN_IN_CURRENTLY_IN_PROGRESS = 12502
}

class GoogleSignInOptions private constructor(val serverClientId: String?) {
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId

        fun requestIdToken(serverClientId: String) = apply { this.serverClientId = serverClientId }

        fun requestEmail() = this

        fun build() = GoogleSignInOptions(serverClientId)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null)
    }
}

class GoogleSignInAccount(val idToken: String?, val email: String?, val givenName: String?, val familyName: String?)

class GoogleSignInClient(private val options: GoogleSignInOptions) {
    /** The intent that opens Google's account chooser. */
    val signInIntent: Intent
        get() = Intent(SIGN_IN_ACTION).putExtra("server_client_id", options.serverClientId)

    fun signOut(): Task<Void> = Tasks.forResult(null)

    companion object {
        const val SIGN_IN_ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    }
}

object GoogleSignIn {
    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra("email")
            ?: return Tasks.forException(ApiException(Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        return Tasks.forResult(GoogleSignInAccount("google:$email", email, data.getStringExtra("given_name"),
            data.getStringExtra("family_name")))
    }
}
