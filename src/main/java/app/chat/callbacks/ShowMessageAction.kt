/*
 * Shows message in an error dialog on the fragment's activity; requireActivity throws if the
 * fragment is not attached.
 */
package app.chat.callbacks

import app.links.showErrorDialog
import com.gardarel.chat.dialog.ChatDialogFragment

class ShowMessageAction(val fragment: ChatDialogFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        val activity = fragment.requireActivity()
        showErrorDialog(activity, fragment.appCoordinator, message)
    }
}
