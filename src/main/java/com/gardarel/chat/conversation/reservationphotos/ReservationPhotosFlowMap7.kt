/*
 * Narrows the row lists from ReservationPhotosFlowMap1 to rows currently uploading.
 * ReservationPhotosFlowMap7Collector does the filtering.
 */
package com.gardarel.chat.conversation.reservationphotos

import com.gardarel.chat.conversation.reservationphotos.ReservationPhotosViewModel.PhotoListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReservationPhotosFlowMap7(private val upstream: ReservationPhotosFlowMap1) : Flow<List<PhotoListItem.YetToUploadPhotoRow>> {
  override suspend fun collect(collector: FlowCollector<List<PhotoListItem.YetToUploadPhotoRow>>) {
    // Each collect call subscribes to the upstream independently.
    upstream.collect(ReservationPhotosFlowMap7Collector(collector))
  }
}
