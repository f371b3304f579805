/*
 * Pairs a reservation with a title, an optional cover image URL and optional price text.
 */
package app.chat.callbacks

import com.gardarel.models.Reservation

data class ReservationsListItem(val title: String, val coverImageUrl: String?, val priceText: String?, val reservation: Reservation)
