package app.listing.ui

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReservationRefreshObserver(
    private val tab: ReservationsTabViewModel
) : Observer<List<String>> {
    override fun onChanged(reservationIds: List<String>) {
        // The emitted list is ignored; any change resets the state.
        tab.viewModelScope.launch(
            block = ResetStateCoroutine(
                tab
            )
        )
    }
}
