/*
 * Wraps a state flow of photo resources as a flow of lists of uploaded-photo items.
 * ReservationPhotosFlowMap4Collector does the per-value conversion.
 */
package com.gardarel.chat.conversation.reservationphotos

import com.gardarel.chat.conversation.reservationphotos.ReservationPhotosViewModel.PhotoListItem
import com.gardarel.models.Photo
import com.gardarel.repositories.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ReservationPhotosFlowMap4(private val upstream: StateFlow<Resource<List<Photo>>>, private val model: ReservationPhotosViewModel) : Flow<List<PhotoListItem.UploadedPhotoItem>> {
  override suspend fun collect(collector: FlowCollector<List<PhotoListItem.UploadedPhotoItem>>) {
    // Each collection subscribes anew with a fresh collector. It suspends for as long as the
    // caller collects, because a StateFlow never completes.
    upstream.collect(ReservationPhotosFlowMap4Collector(collector,model))
  }
}
