/*
 * Sends a tap to the hosting activity's back handling, as if the back button had been pressed.
 */
package auth.ui

import android.view.View
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment

class BackClickListener(private val fragment: AuthProviderSelectionFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().onBackPressed()
    }
}
