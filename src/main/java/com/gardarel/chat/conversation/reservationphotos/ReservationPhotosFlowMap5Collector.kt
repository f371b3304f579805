/*
 * Keeps only the rows whose photoItem status is PhotoStatus.YetToUpload and emits the filtered
 * list downstream.
 */
package com.gardarel.chat.conversation.reservationphotos

import com.gardarel.chat.conversation.reservationphotos.ReservationPhotosViewModel.PhotoListItem
import com.gardarel.models.PhotoStatus
import kotlinx.coroutines.flow.FlowCollector

class ReservationPhotosFlowMap5Collector(private val downstream: FlowCollector<List<PhotoListItem.YetToUploadPhotoRow>>) : FlowCollector<List<PhotoListItem.YetToUploadPhotoRow>> {
  override suspend fun emit(value: List<PhotoListItem.YetToUploadPhotoRow>) {
    // Empty results are still emitted. For example, three rows with none YetToUpload emit an empty
    // list.
    val yetToUploadPhotos = value.filter { photoItemRow -> photoItemRow.photoItem.status is PhotoStatus.YetToUpload }
    downstream.emit(yetToUploadPhotos)
  }
}
