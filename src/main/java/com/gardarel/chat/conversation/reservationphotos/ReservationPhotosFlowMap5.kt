/*
 * Narrows the row lists from ReservationPhotosFlowMap1 to rows still waiting to upload.
 * ReservationPhotosFlowMap5Collector does the filtering.
 */
package com.gardarel.chat.conversation.reservationphotos

import com.gardarel.chat.conversation.reservationphotos.ReservationPhotosViewModel.PhotoListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReservationPhotosFlowMap5(private val upstream: ReservationPhotosFlowMap1) : Flow<List<PhotoListItem.YetToUploadPhotoRow>> {
  override suspend fun collect(collector: FlowCollector<List<PhotoListItem.YetToUploadPhotoRow>>) {
    // Every collect call starts a separate upstream collection.
    upstream.collect(ReservationPhotosFlowMap5Collector(collector))
  }
}
