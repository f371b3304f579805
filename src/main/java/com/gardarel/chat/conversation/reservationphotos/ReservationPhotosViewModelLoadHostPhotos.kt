/*
 * Returns the reservation's host photos, or an empty list when they are null.
 */
package com.gardarel.chat.conversation.reservationphotos

import com.gardarel.models.Reservation

private fun loadHostPhotos(data: Reservation) = data.hostPhotos.orEmpty()
