/*
 * Unassigns one assigned parking spot through the repository. Its id stays marked in
 * parkingSpotIds during the call, and a failure message is shown if the call fails.
 */
package com.gardarel.listings.reservationmgmttab.subtab.reservation

import com.gardarel.listings.R
import com.gardarel.models.AssignedParkingSpot
import com.gardarel.repositories.Failure

suspend fun ReservationSubtabHelper.unassignParkingSpot(status: AssignedParkingSpot) {
    // Throws if the status is not an assigned spot.
    val id = (status as AssignedParkingSpot.Assigned.Spot).id
    parkingSpotIds.value = listOf(id)
    val result = reservationRepository.unassignParkingSpot(id)
    if (result is Failure) {
        uiEvents.value =
            ReservationSubtabEvent.ShowMessage(context.getString(R.string.listings_reassignment_failure_title))
    }
    // Reached after both successful and Failure results, so the mark is cleared in either case.
    parkingSpotIds.value = listOf()
}
