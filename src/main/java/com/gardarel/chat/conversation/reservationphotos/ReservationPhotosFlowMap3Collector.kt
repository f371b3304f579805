/*
 * Maps each photo resource to a list of uploaded-photo items and forwards that list downstream.
 * Each photo is paired with the model's uploadedPhotoIds entry for its id.
 */
package com.gardarel.chat.conversation.reservationphotos

import com.gardarel.chat.conversation.reservationphotos.ReservationPhotosViewModel.PhotoListItem
import com.gardarel.models.Photo
import com.gardarel.repositories.Resource
import kotlinx.coroutines.flow.FlowCollector

class ReservationPhotosFlowMap3Collector(private val downstream: FlowCollector<List<PhotoListItem.UploadedPhotoItem>>, private val model: ReservationPhotosViewModel) : FlowCollector<Resource<List<Photo>>> {
  override suspend fun emit(value: Resource<List<Photo>>) {
    // A resource whose data is null becomes an empty list. Downstream still receives an emission,
    // so the previous list is replaced rather than kept.
    val data = value.data ?: emptyList<Photo>()
    // The lookup is read at emit time. A later change to uploadedPhotoIds shows only after the
    // next upstream value.
    val uploadedPhotoItems = data.map { photo -> ReservationPhotosViewModel.PhotoListItem.UploadedPhotoItem(photo, model.uploadedPhotoIds.get(photo.id)) }
    downstream.emit(uploadedPhotoItems)
  }
}
