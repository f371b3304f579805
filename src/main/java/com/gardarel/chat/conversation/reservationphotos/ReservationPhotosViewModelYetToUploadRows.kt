/*
 * Wraps each item of yetToUploadState in a YetToUploadPhotoRow, keeping the list order.
 */
package com.gardarel.chat.conversation.reservationphotos

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Each emission of the state yields a new list.
 */
internal val ReservationPhotosViewModel.yetToUploadRows: Flow<List<ReservationPhotosViewModel.PhotoListItem.YetToUploadPhotoRow>>
    get() = yetToUploadState.map { items ->
        items.map { ReservationPhotosViewModel.PhotoListItem.YetToUploadPhotoRow(it) }
    }
