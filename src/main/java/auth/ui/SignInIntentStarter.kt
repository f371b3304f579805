package auth.ui

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 *  Starts the Google Sign In intent once the task completes
 */
class SignInIntentStarter(
    private val owner: GoogleSignInOptionsBuilder
): OnCompleteListener<Any?> {
    /**
     * The task's result is never read, so sign-in starts whether or not the task succeeded.
     */
    override fun onComplete(task: Task<Any?>) {
        val fragment = owner.fragment
        val activity = fragment.requireActivity()
        val options = owner.signInOptions

        fc.q_2.j(options)

        val signInClient = zb.a_2(activity, options)
        val implementationType = signInClient.d()
        // A type of 0 is rejected before the when, which then works on the type minus one.
        if (implementationType == 0) {
            throw NullPointerException()
        }
        // Shifted value 3 uses the intent as built; 2 sets the APPAUTH_SIGN_IN action; anything
        // else sets NO_IMPL.
        val signInIntent = when (implementationType - 1) {
            3 -> {
                ac.m_2.a(
                    signInClient.a, signInClient.d as GoogleSignInOptions
                )
            }
            2 -> {
                val signInOptions = signInClient.d as GoogleSignInOptions
                ac.m_2.a.a("getFallbackSignInIntent()")
                ac.m_2.a(
                    signInClient.a, signInOptions
                ).apply { action = "com.google.android.gms.auth.APPAUTH_SIGN_IN" }
            }
            else -> {
                val signInOptions = signInClient.d as GoogleSignInOptions
                ac.m_2.a.a("getNoImplementationSignInIntent()")
                ac.m_2.a(
                    signInClient.a, signInOptions
                ).apply { action = "com.google.android.gms.auth.NO_IMPL" }
            }
        }
        // The result comes back to this fragment under request code 1000.
        fragment.startActivityForResult(signInIntent, 1000)
    }

}
