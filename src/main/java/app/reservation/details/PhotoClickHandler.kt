/*
 * Removes a clicked photo from the reservation's photo list at once, then calls the update service
 * in the background. If that call throws, the photo is put back where it was.
 */
package app.reservation.details

import androidx.lifecycle.viewModelScope
import com.gardarel.listings.reservation.details.ReservationDetailsViewModel
import com.gardarel.models.Photo
import kotlinx.coroutines.launch

class PhotoClickHandler(private val host: ReservationDetailsViewModel) : (Photo) -> Unit {
    override fun invoke(clickedPhoto: Photo) {
        // The index is taken before the removal so that a rollback can restore the photo to its
        // old position.
        val index = host.photos.value?.indexOfFirst { it.photoId == clickedPhoto.photoId }

        host.photos.value =
            host.photos.value?.toMutableList()?.apply { removeAll { it.photoId == clickedPhoto.photoId } }?.toList()

        host.viewModelScope.launch {
            // A photo without an id is removed only from the local list; no service call is made.
            clickedPhoto.photoId?.let { photoId ->
                try {
                    host.updateReservationService.updatePhoto(host.reservationId, photoId)
                } catch (throwable: Throwable) {
                    // For example, clicking c in [a, b, c, d] leaves [a, b, d]; if the call fails,
                    // add(2, c) restores [a, b, c, d].
                    if (index != null) host.photos.value = host.photos.value?.toMutableList()?.apply { add(index, clickedPhoto) }?.toList()
                }
            }
        }
    }
}
