package app.listing.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReservationIdsObserver(
    private val tab: ReservationsTabViewModel
) : Observer<List<String>> {
    override fun onChanged(reservationIds: List<String>) {
        // Each change starts a new coroutine in viewModelScope; earlier launches keep running.
        tab.viewModelScope.launch(
            block = ClearSelectionCoroutine(
                tab,
                reservationIds
            )
        )
    }
}
