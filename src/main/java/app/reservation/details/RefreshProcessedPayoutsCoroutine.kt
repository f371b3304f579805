/*
 * Fetches processed payouts for this reservation into payoutHistoryState. With skipCache set, or
 * with no stored cursor, it loads from the start and replaces the items. Otherwise it requests the
 * page after nextCursor and appends it.
 */
package app.reservation.details

import app.links.mapResource
import com.gardarel.listings.reservation.details.ReservationDetailsViewModel

suspend fun ReservationDetailsViewModel.refreshProcessedPayouts(skipCache: Boolean) {
    // The current data is captured before the request, so the append uses the items that were held
    // when the call started.
    val currentData = payoutHistoryState.value?.data
    val cursor = if (skipCache) null else currentData?.pageInfo?.nextCursor
    payoutHistoryState.value =
        earningsRepository.getPayoutHistory(
            networkCallExecutor.userId(), null, null, cursor, "processed", null, setOf(reservationId)
        ).mapResource { payouts ->
            if (cursor == null) {
                // A null cursor means a fresh first page, so the items returned replace the old
                // list.
                payouts.copy(
                    pageItems = (payouts.pageItems)
                )
            } else {
                // Kept items come first, then new ones: 5 loaded plus 3 new gives 8.
                payouts.copy(
                    pageItems = (currentData?.pageItems.orEmpty() + payouts.pageItems)
                )
            }
        }
}
