package auth.ui

import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment

class GoogleSignInClickListener(private val fragment: AuthProviderSelectionFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val signInDelegate = fragment.googleSignInDelegate
        // requireActivity throws if the fragment is no longer attached.
        val activity = signInDelegate.fragment.requireActivity()
        val signInOptions = signInDelegate.signInOptions
        // Signing out first drops the cached account, so the account chooser appears again. The
        // task's completion is handled by SignInIntentStarter, which gets the same delegate.
        GoogleSignIn.getClient(activity, signInOptions).signOut().addOnCompleteListener(SignInIntentStarter(signInDelegate))
    }
}
