/*
 * Turns a state flow of photo resources into a flow of lists of uploaded-photo items.
 * ReservationPhotosFlowMap3Collector converts each value.
 */
package com.gardarel.chat.conversation.reservationphotos

import com.gardarel.chat.conversation.reservationphotos.ReservationPhotosViewModel.PhotoListItem
import com.gardarel.models.Photo
import com.gardarel.repositories.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ReservationPhotosFlowMap3(private val upstream: StateFlow<Resource<List<Photo>>>, private val model: ReservationPhotosViewModel) : Flow<List<PhotoListItem.UploadedPhotoItem>> {
  override suspend fun collect(collector: FlowCollector<List<PhotoListItem.UploadedPhotoItem>>) {
    // Each call to collect builds its own collector. Collecting a StateFlow never completes
    // normally, so this call suspends until the caller is cancelled.
    upstream.collect(ReservationPhotosFlowMap3Collector(collector,model))
  }
}
