/*
 * Observer that, whenever the observed id list changes, launches a coroutine in the view model's
 * scope and runs ResetStateCoroutine for the tab inside it.
 */
package app.listing.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReservationRefreshObserver(
    private val tab: ReservationsTabViewModel
) : Observer<List<Int>> {
    override fun onChanged(reservationIds: List<Int>) {
        tab.viewModelScope.launch {
            ResetStateCoroutine(tab).invoke(this)
        }
    }
}
