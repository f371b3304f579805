package auth.ui

import androidx.fragment.app.Fragment
import app.analytics.Logger2
import app.environment.AppEnvironment
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.gardarel.js.R

/**
 * Utility object to generate Google Sign In options to get an id token in return
 */
class GoogleSignInOptionsBuilder(
    val fragment: Fragment,
    val provider: Logger2,
    environment: AppEnvironment
) {
    /**
     * Built once, at construction; fields are copied from GoogleSignInOptions.m, with only the
     * scopes and server client id changed.
     */
    val signInOptions: GoogleSignInOptions = run {
        val m = GoogleSignInOptions.m
        fc.q_2.j(m)

        val scopesToBeAdded = HashSet(m.c)
        val accessToken = m.f
        val serverAuthCode = m.g
        val email = m.d
        val forceCodeRefresh = m.i
        val extensions = GoogleSignInOptions.n(m.j)
        val accountName = m.k
        // requireContext throws if the fragment is not yet attached, so build this only after
        // attachment.
        val context = fragment.requireContext()
        // Debug and release builds request tokens for different web client ids.
        val serverClientId = when (environment) {
            AppEnvironment.DebugAppEnvironment -> context.getString(R.string.google_web_client_id_debug)
            AppEnvironment.ReleaseAppEnvironment -> context.getString(R.string.google_web_client_id)
        }

        fc.q_2.f(serverClientId)

        val existingClientId = m.h
        // A server client id already set must match the chosen one.
        fc.q_2.a("two different server client ids provided", existingClientId == null || existingClientId == serverClientId)
        scopesToBeAdded.add(GoogleSignInOptions.n)
        if (scopesToBeAdded.contains(GoogleSignInOptions.q)) {
            val scopeToBeRemoved = GoogleSignInOptions.p
            if (scopesToBeAdded.contains(scopeToBeRemoved)) {
                scopesToBeAdded.remove(scopeToBeRemoved)
            }
        }

        if (email == null || !scopesToBeAdded.isEmpty()) {
            scopesToBeAdded.add(GoogleSignInOptions.o)
        }

        // The scope set is copied into a new list, so later changes to it do not reach the
        // options.
        GoogleSignInOptions(
            3, ArrayList(scopesToBeAdded), email, true, accessToken, serverAuthCode, serverClientId, forceCodeRefresh, extensions, accountName
        )
    }
}
