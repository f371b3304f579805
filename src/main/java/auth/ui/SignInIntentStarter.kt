/*
 * When the task it listens to completes, builds a Google sign-in client from the owner's activity
 * and sign-in options, then starts that client's intent.
 */
package auth.ui

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 *  Starts the Google Sign In intent once the task completes
 */
class SignInIntentStarter(
    private val owner: GoogleSignInOptionsBuilder
): OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        val fragment = owner.fragment
        // requireActivity throws if the fragment is detached when the task completes.
        val activity = fragment.requireActivity()
        val options = owner.signInOptions

        val signInIntent = GoogleSignIn.getClient(activity, options).signInIntent
        // The result comes back to the fragment's onActivityResult under request code 1000.
        fragment.startActivityForResult(signInIntent, 1000)
    }

}
