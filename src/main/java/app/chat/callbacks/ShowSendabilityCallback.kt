/*
 * Maps each listings state to a Boolean in the live data: true only for Many and
 * ReservationSelection, and false for every other state.
 */
package app.chat.callbacks

import androidx.lifecycle.MediatorLiveData
import com.gardarel.chat.dialog.ListingsState

class ShowSendabilityCallback(private val stateLiveData: MediatorLiveData<Boolean>) :
    (ListingsState) -> Unit {
    override fun invoke(listingsState: ListingsState) {
        stateLiveData.value =
            listingsState is ListingsState.Many ||
                listingsState is ListingsState.ReservationSelection
    }
}
