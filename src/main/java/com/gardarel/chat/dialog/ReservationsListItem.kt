/*
 * One row of a reservations list: display text plus its reservation.
 */
package com.gardarel.chat.dialog

import com.gardarel.models.Reservation

data class ReservationsListItem(
    val title: String,
    val coverImageUrl: String,
    val priceText: String,
    val reservation: Reservation,
)
