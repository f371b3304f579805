/*
 * Observer that, for each new list of reservation ids, launches a coroutine in the view model's
 * scope that runs clearSelection with the tab and those ids.
 */
package app.listing.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReservationIdsObserver(
    private val tab: ReservationsTabViewModel
) : Observer<List<Int>> {
    override fun onChanged(reservationIds: List<Int>) {
        tab.viewModelScope.launch {
            clearSelection(tab, reservationIds)
        }
    }
}
