package earnings

import com.gardarel.models.EarningsGraphData

/**
 * IDs keep the order of the reservations list; an empty list passes an empty list on.
 */
class ReservationIdsCallback(
    val reservations: List<EarningsGraphData.MissedEarnings.MissedEarningReservation>,
    val onResult: (List<Int>) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // Collect the reservation IDs and pass them on
        val linkedIds = reservations.map { it.reservationId }
        onResult(linkedIds)
    }
}
