/*
 * Loads reservation data and stores only successful results in reservationBundle; any other result
 * leaves the bundle unchanged. Navigation on load runs only when the first value is stored.
 */
package app.reservation.details

import app.review.Success
import com.gardarel.listings.reservation.details.ReservationDetailsViewModel

/**
 * Loads the reservation and stores the result in the reservation bundle
 */
suspend fun ReservationDetailsViewModel.loadReservationData() {
    val reservationDataResult = conversationDependenciesFactory.loadReservationData(reservationId, false)
    if (reservationDataResult is Success) {
        val reservationData = reservationDataResult.data
        // This must be read before the assignment below, because after it the bundle is never
        // null. Example: null then data navigates; data then newer data does not.
        val isInitialLoad = reservationBundle.value == null
        reservationBundle.value = reservationData
        if (isInitialLoad) {
            navigateOnLoadIfNeeded()
        }
    }
}
