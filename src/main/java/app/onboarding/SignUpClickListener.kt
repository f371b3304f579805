/*
 * On click, navigates to auth provider selection in signup mode, using the nav controller found
 * from the clicked view.
 */
package app.onboarding

import android.view.View
import androidx.navigation.findNavController
import com.gardarel.authentication.authprovider.AuthProviderScreenMode

class SignUpClickListener: View.OnClickListener {
    override fun onClick(v: View) {
        val action =
            ActionToAuthProviderSelection(
                initialScreenMode = AuthProviderScreenMode.SIGNUP_MODE
            )
        v.findNavController().navigate(action)
    }
}
