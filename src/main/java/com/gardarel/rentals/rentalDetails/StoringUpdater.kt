/*
 * Swaps the presenter's updateStoringResponse for a new MutableLiveData holding no value, then
 * returns the inventory text given at construction.
 */
package com.gardarel.rentals.rentalDetails

import androidx.lifecycle.MutableLiveData
import com.gardarel.repositories.network.reservation.UpdateStoringResponse

internal class StoringUpdater(
    private val presenter: RentalDetailPresenter,
    private val newInventory: String,
) {
    suspend operator fun invoke(response: UpdateStoringResponse): String {
        // Observers of the previous instance stay attached to it, not to this one.
        presenter.updateStoringResponse = MutableLiveData()
        return newInventory
    }
}
