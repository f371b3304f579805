/*
 * Turns the host upload state into list items for the uploaded photos, tagging each item with the
 * upload type found in uploadedPhotoIds by photo id.
 */
package com.gardarel.chat.conversation.reservationphotos

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A resource with null data maps to an empty list.
 */
internal val ReservationPhotosViewModel.uploadedPhotoItems: Flow<List<ReservationPhotosViewModel.PhotoListItem.UploadedPhotoItem>>
    get() = hostUploadState.map { resource ->
        (resource.data ?: emptyList()).map { photo ->
            ReservationPhotosViewModel.PhotoListItem.UploadedPhotoItem(
                photo = photo,
                uploadType = uploadedPhotoIds[photo.id],
            )
        }
    }
