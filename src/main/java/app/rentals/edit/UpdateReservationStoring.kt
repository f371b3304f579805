package app.rentals.edit

import androidx.lifecycle.MutableLiveData
import app.links.mapResource
import app.review.Loading
import com.gardarel.js.R
import com.gardarel.rentals.rentalDetails.RentalDetailsRow
import com.gardarel.rentals.rentalDetails.RentalDetailViewModel

suspend fun RentalDetailViewModel.updateReservationStoring(itemNumber: String) {
    // use the rows that are currently loaded
    val dynamicData = actionsLiveData.value?.data

    // When several storage rows are loaded, only the last one is used. With none loaded, this is
    // null.
    val storageRow = dynamicData?.filterIsInstance<RentalDetailsRow.RentalStorageItems>()?.lastOrNull()

    //if no change then return immediately
    val alreadyStoring = storageRow?.inventory ?: ""
    // A missing row or storage website counts as empty here. An unchanged value returns before any
    // request is made.
    if (alreadyStoring == itemNumber) return

    // send the update request
    val result = reservationRepository.updateStoring(reservationId, itemNumber)

    // keep the live data that receives the mapped result
    val resultLiveData = messageLiveData

    // send the update again and map its response to the item number
    resultLiveData.value = reservationRepository.updateStoring(reservationId, itemNumber)
        .mapResource {
            messageLiveData = MutableLiveData()
            itemNumber
        }

    // show loading message if the first request is still loading
    if (result is Loading<*>) {
        // The loading text comes from the string resources and replaces whatever the mapped result
        // set above.
        messageLiveData.value = Loading(resources.getString(R.string.updating_reservation_storing))
    }
}
