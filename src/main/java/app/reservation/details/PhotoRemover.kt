/*
 * Removes every pending upload whose label matches the given photo. If photoUploads holds null, it
 * is replaced with an empty list.
 */
package app.reservation.details

import com.gardarel.listings.reservation.details.ReservationDetailsViewModel

class PhotoRemover(private val host: ReservationDetailsViewModel) : (YetToUploadPhoto) -> Unit {
    override fun invoke(photo: YetToUploadPhoto) {
        val uploads = host.photoUploads.value?.toMutableList()
        uploads?.removeAll { upload -> upload.label == photo.label }
        host.photoUploads.value = uploads?.toList() ?: emptyList()
    }
}
