package com.gardarel.chat.conversation.reservationphotos

import com.gardarel.models.Photo
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Deletes [photo] server-side. On failure an error toast is shown and the photo is put back into
 * [uploadedFlowContainingPhoto] at [removalIndex] (clamped to the list size), or at the end when no
 * index is given. Any other result reloads the data.
 */
internal suspend fun ReservationPhotosViewModel.onDeletePhotoClicked(
    photo: Photo,
    uploadedFlowContainingPhoto: MutableStateFlow<Resource<List<Photo>>>,
    removalIndex: Int?,
) {
    // Only a Failure restores the photo; every other result reloads with force.
    when (val result = reservationRepository.deletePhoto(photo.id, reservationId)) {
        is Failure -> {
            effects.emit(
                ReservationPhotosViewModel.ViewEffect.ShowErrorToast(
                    message = ErrorUtils.errorMessage(result, null),
                ),
                true,
            )
            uploadedFlowContainingPhoto.update {
                val old = it.data.orEmpty().toMutableList()
                // The index is clamped to the current list size, e.g. index 5 with 3 photos
                // goes in at 3; negative goes in at 0; null appends.
                old.add(removalIndex?.coerceIn(0, old.size) ?: old.size, photo)
                it.withData(old)
            }
        }

        else -> loadData(true)
    }
}
