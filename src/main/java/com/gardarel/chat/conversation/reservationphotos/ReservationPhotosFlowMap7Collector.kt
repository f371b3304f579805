/*
 * Keeps only the rows whose photoItem uploadState is UploadState.Uploading and emits them
 * downstream.
 */
package com.gardarel.chat.conversation.reservationphotos

import com.gardarel.chat.conversation.reservationphotos.ReservationPhotosViewModel.PhotoListItem
import com.gardarel.models.UploadState
import kotlinx.coroutines.flow.FlowCollector

class ReservationPhotosFlowMap7Collector(private val downstream: FlowCollector<List<PhotoListItem.YetToUploadPhotoRow>>) : FlowCollector<List<PhotoListItem.YetToUploadPhotoRow>> {
  override suspend fun emit(value: List<PhotoListItem.YetToUploadPhotoRow>) {
    // This filter tests uploadState, not status, so its result does not depend on the status-based
    // filters. An empty match still emits an empty list.
    val uploadingPhotos = value.filter { photoItemRow -> photoItemRow.photoItem.uploadState is UploadState.Uploading }
    downstream.emit(uploadingPhotos)
  }
}
