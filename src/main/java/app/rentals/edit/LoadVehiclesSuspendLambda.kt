/*
 * Saves the vehicles string as reservation metadata. Only on Success does it fire refreshEvents
 * when there is a protection plan, or dismissEvents when there is not, and then reload the
 * reservation.
 */
package app.rentals.edit

import app.review.Success
import com.gardarel.rentals.rentalDetails.RentalDetailViewModel

suspend fun RentalDetailViewModel.loadVehicles(stringVehicles: String) {
    metadataLiveData.value = reservationRepository.createReservationMetadata(reservationId, "vehicles", stringVehicles)

    if (metadataLiveData.value is Success<*>) {
        if (hasProtectionPlan) {
            refreshEvents.value = true
        } else {
            dismissEvents.value = true
        }
        // reload the reservation
        loadReservation()
    }
}
