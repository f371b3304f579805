/*
 * Filters each incoming row list down to rows whose photoItem status is PhotoStatus.Failed and
 * passes the result on.
 */
package com.gardarel.chat.conversation.reservationphotos

import com.gardarel.chat.conversation.reservationphotos.ReservationPhotosViewModel.PhotoListItem
import com.gardarel.models.PhotoStatus
import kotlinx.coroutines.flow.FlowCollector

class ReservationPhotosFlowMap6Collector(private val downstream: FlowCollector<List<PhotoListItem.YetToUploadPhotoRow>>) : FlowCollector<List<PhotoListItem.YetToUploadPhotoRow>> {
  override suspend fun emit(value: List<PhotoListItem.YetToUploadPhotoRow>) {
    // Row order is preserved, and an empty result is still emitted. For example, rows [Failed,
    // YetToUpload, Failed] yield the two Failed rows.
    val errorUploadingPhotos = value.filter { photoItemRow -> photoItemRow.photoItem.status is PhotoStatus.Failed }
    downstream.emit(errorUploadingPhotos)
  }
}
