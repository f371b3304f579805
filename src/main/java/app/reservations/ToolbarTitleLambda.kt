/*
 * Sets the fragment's toolbar title to each title passed in.
 */
package app.reservations

import com.gardarel.chat.reservations.ReservationsListFragment

class ToolbarTitleLambda(val fragment: ReservationsListFragment): (String) -> Unit {
    override fun invoke(title: String) {
        fragment.binding.toolbar.title = title
    }
}
