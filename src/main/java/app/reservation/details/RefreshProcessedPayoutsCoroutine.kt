package app.reservation.details

import app.links.mapResource
import com.gardarel.listings.reservation.details.ReservationDetailsViewModel

suspend fun ReservationDetailsViewModel.refreshProcessedPayouts(skipCache: Boolean) {
    val currentData = payoutHistoryState.value?.data
    // skipCache restarts at the first page; otherwise it continues from the stored cursor.
    val cursor = if (skipCache) null else currentData?.pageInfo?.nextCursor
    payoutHistoryState.value =
        earningsRepository.getPayoutHistory(
            networkCallExecutor.userId(), null, null, cursor, "processed", null, setOf(reservationId)
        ).mapResource { payouts ->
            if (cursor == null) {
                payouts.copy(
                    pageItems = (payouts.pageItems)
                )
            } else {
                // New items come first, then kept ones: 3 new plus 5 loaded gives 8.
                payouts.copy(
                    pageItems = (payouts.pageItems + currentData?.pageItems.orEmpty())
                )
            }
        }
}
