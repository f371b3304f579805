/*
 * Opens a URL as a web page through the fragment's navigator when invoked as a (String) -> Unit
 * callback.
 */
package contactsupport

import android.content.Context
import com.gardarel.authentication.followup.AuthFollowUpFragment
import app.navigation4.Navigator

public class OpenUrlHandler(private val fragment: AuthFollowUpFragment) : Function1<String, Unit> {
    override fun invoke(url: String) {
        val appCoordinator: Navigator = fragment.appCoordinator
        // requireContext throws if the fragment is not attached, so invoke only while it is.
        val context: Context = fragment.requireContext()
        appCoordinator.openWebPage(context, url, false, true)
    }
}
