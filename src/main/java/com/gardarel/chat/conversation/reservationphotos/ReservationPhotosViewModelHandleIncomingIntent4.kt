/*
 * Retries a pending photo's upload by passing it back to tryPhotoUpload.
 */
package com.gardarel.chat.conversation.reservationphotos

internal suspend fun ReservationPhotosViewModel.handleIncomingIntent4(intent: ViewIntent.OnYetToUploadPhotoRetryClicked) {
    val photoParam = intent.photo
    tryPhotoUpload(photoParam)
}
