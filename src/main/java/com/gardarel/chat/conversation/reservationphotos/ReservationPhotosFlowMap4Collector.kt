/*
 * Converts each photo resource into uploaded-photo items, one per photo and in the same order.
 * Each item carries the model's uploadedPhotoIds value for that photo's id.
 */
package com.gardarel.chat.conversation.reservationphotos

import com.gardarel.chat.conversation.reservationphotos.ReservationPhotosViewModel.PhotoListItem
import com.gardarel.models.Photo
import com.gardarel.repositories.Resource
import kotlinx.coroutines.flow.FlowCollector

class ReservationPhotosFlowMap4Collector(private val downstream: FlowCollector<List<PhotoListItem.UploadedPhotoItem>>, private val model: ReservationPhotosViewModel) : FlowCollector<Resource<List<Photo>>> {
  override suspend fun emit(value: Resource<List<Photo>>) {
    // A null data field turns into an empty list rather than skipping the emission. For example, a
    // resource without data emits an empty list downstream.
    val data = value.data ?: emptyList<Photo>()
    // The model map is consulted at each emission, not cached between emissions.
    val uploadedPhotoItems = data.map { photo -> ReservationPhotosViewModel.PhotoListItem.UploadedPhotoItem(photo, model.uploadedPhotoIds.get(photo.id)) }
    downstream.emit(uploadedPhotoItems)
  }
}
