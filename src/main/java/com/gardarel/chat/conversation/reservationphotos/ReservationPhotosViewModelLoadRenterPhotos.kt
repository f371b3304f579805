/*
 * Returns the reservation's renter photos, or an empty list when they are null.
 */
package com.gardarel.chat.conversation.reservationphotos

import com.gardarel.models.Reservation

private fun loadRenterPhotos(data: Reservation) = data.renterPhotos.orEmpty()
