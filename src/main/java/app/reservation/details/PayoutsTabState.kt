/*
 * Immutable holder for a list of ReservationListRow items; two states are equal when their lists
 * are equal.
 */
package app.reservation.details

import com.gardarel.listings.reservation.details.ReservationListRow

data class PayoutsTabState(val payoutItems: List<ReservationListRow>)
