/*
 * Immutable holder for a list of ReservationDetailRow items; two states are equal when their lists
 * are equal.
 */
package app.reservation.details

import com.gardarel.listings.reservation.details.ReservationDetailRow

data class DetailTabState(val reservationDetailItems: List<ReservationDetailRow>)
