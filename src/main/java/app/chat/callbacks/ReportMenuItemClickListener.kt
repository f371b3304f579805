/*
 * Handles a menu item click by posting a navigation action to LordeLinFragment, carrying the
 * conversation id, to navigateEvent; returning true consumes the click.
 */
package app.chat.callbacks

import android.view.MenuItem
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.chat.dialog.ChatDialogFragmentDirections

class ReportMenuItemClickListener(private val fragment: ChatDialogFragment) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val viewModel = this.fragment.viewModel
        viewModel.navigateEvent.value = ChatDialogFragmentDirections.actionChatDialogFragmentToLordeLinFragment(viewModel.conversationId)
        return true
    }
}
