/*
 * Turns a tap on an uploaded photo into an effect that opens its URL full screen.
 */
package com.gardarel.chat.conversation.reservationphotos

internal suspend fun ReservationPhotosViewModel.handleIncomingIntent1(intent: ViewIntent.OnUploadedPhotoClicked) {
    effects.emit(
        ViewEffect.OpenFullScreenImage(intent.photo.url),
        updateStateImmediately = true
    )
}
