package auth.ui

import android.view.View
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment

class GoogleSignInClickListener(private val fragment: AuthProviderSelectionFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val authProviderSelectionFragment = fragment
        val signInDelegate = authProviderSelectionFragment.googleSignInDelegate
        // requireActivity throws if the fragment is no longer attached.
        val activity = signInDelegate.fragment.requireActivity()
        val signInOptions = signInDelegate.signInOptions
        fc.q_2.j(signInOptions)
        // The task's completion is handled by GoogleSignInTaskListener, which gets the same
        // delegate.
        zb.a_2(activity, signInOptions).c().c(GoogleSignInTaskListener(signInDelegate))
    }
}
