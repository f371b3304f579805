/*
 * Returns the reservation's proof photos, or an empty list when they are null.
 */
package com.gardarel.chat.conversation.reservationphotos

import com.gardarel.models.Reservation

private fun loadProofPhotos(data: Reservation) = data.proofPhotos.orEmpty()
