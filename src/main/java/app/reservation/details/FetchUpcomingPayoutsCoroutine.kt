/*
 * Requests the user's upcoming payouts, filtered to this reservation's id, and stores the mapped
 * page items in payoutsState, replacing the earlier value.
 */
package app.reservation.details

import app.links.mapResource
import com.gardarel.listings.reservation.details.ReservationDetailsViewModel

suspend fun ReservationDetailsViewModel.fetchUpcomingPayouts() {
    payoutsState.value =
        earningsRepository.getPayoutHistory(
            networkCallExecutor.userId(), null, null, null, "upcoming", null, setOf(reservationId)
        ).mapResource {
            it.pageItems
        }
}
