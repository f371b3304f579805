package app.reservation.details

import app.review.ErrorResource
import com.gardarel.listings.reservation.details.ReservationDetailsViewModel
import com.gardarel.models.Photo

@Suppress("FunctionName")
suspend fun ReservationDetailsViewModel.AddPhotoCoroutine(
    photo: Photo,
    index: Int?,
) {
    // The reservation id is null when no bundle has been loaded yet.
    val result = reservationRepository.sendReservationResponse(
        photo.photoId,
        reservationBundle.value?.reservation?.reservationId,
    )
    if (result is ErrorResource) {
        // On error, insert the photo again at the given index, clamped to the list size.
        val size = photos.value?.size ?: 0
        photos.value = photos.value?.toMutableList()?.apply {
            // E.g. index 7 with 3 photos inserts at 3; a null index appends. If photos is null,
            // nothing is restored.
            add(index?.coerceIn(0, size) ?: size, photo)
        }?.toList()
    }
}
