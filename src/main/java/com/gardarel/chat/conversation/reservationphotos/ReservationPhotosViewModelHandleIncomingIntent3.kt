/*
 * Drops a pending photo from yetToUploadState by file name, so every entry sharing that name is
 * removed.
 */
package com.gardarel.chat.conversation.reservationphotos

import kotlinx.coroutines.flow.update

internal fun ReservationPhotosViewModel.handleIncomingIntent3(intent: ViewIntent.OnYetToUploadPhotoDeleteClicked) {
    val photoParam = intent.photo
    yetToUploadState.update {
        it.filterNot { photo -> photo.getFileName() == photoParam.getFileName() }
    }
}
