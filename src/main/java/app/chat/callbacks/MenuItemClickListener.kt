/*
 * Menu click handler that turns the view model's current listings state into a navigation event.
 */
package app.chat.callbacks

import android.view.MenuItem
import com.gardarel.chat.dialog.ChatDialogFragment
import com.gardarel.chat.dialog.ChatDialogFragmentDirections
import com.gardarel.chat.dialog.ListingsState
import com.gardarel.js.R

class MenuItemClickListener(private val fragment: ChatDialogFragment) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        with(fragment) {
            viewModel.apply {
                // Many opens the reservations list, ReservationSelection forwards its own dest,
                // and other states, null included, send nothing.
                when (val action = listingsState.value) {
                    is ListingsState.Many -> navigateEvent.value = ChatDialogFragmentDirections.actionChatDialogFragmentToReservationsListFragment()
                    is ListingsState.ReservationSelection -> destinationEvent.value = action.dest
                    else -> Unit
                }
            }
        }
        // The click is reported as handled even when nothing was sent.
        return true
    }
}
