package app.chat.callbacks

import android.view.MenuItem
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.chat.dialog.ChatDialogViewModel

class PinnedMenuItemClickListener(private val fragment: ChatDialogFragment) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val viewModel: ChatDialogViewModel = this.fragment.viewModel
        // Pins the correspondent's id, whose public profile the screen opens; returning true consumes the click.
        viewModel.pinnedItemId.setValue(viewModel.reservationId)
        return true
    }
}
