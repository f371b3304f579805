/*
 * Narrows the row lists from ReservationPhotosFlowMap1 to rows whose upload failed.
 * ReservationPhotosFlowMap6Collector does the filtering.
 */
package com.gardarel.chat.conversation.reservationphotos

import com.gardarel.chat.conversation.reservationphotos.ReservationPhotosViewModel.PhotoListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReservationPhotosFlowMap6(private val upstream: ReservationPhotosFlowMap1) : Flow<List<PhotoListItem.YetToUploadPhotoRow>> {
  override suspend fun collect(collector: FlowCollector<List<PhotoListItem.YetToUploadPhotoRow>>) {
    // Each collector of this flow gets its own upstream collection.
    upstream.collect(ReservationPhotosFlowMap6Collector(collector))
  }
}
