/*
 * Sends a back press to the hosting activity on click; throws if the fragment is detached.
 */
package app.authentication.flow

import android.view.View
import com.gardarel.authentication.ForgotPasswordEmailEntryFragment

internal class BackClickListener(private val fragment: ForgotPasswordEmailEntryFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().onBackPressed()
    }
}
