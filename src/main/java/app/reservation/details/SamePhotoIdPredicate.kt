/*
 * Predicate that is true for a Photo with the same photoId.
 */
package app.reservation.details

import com.gardarel.models.Photo

class SamePhotoIdPredicate(
    private val photo: Photo,
) : (Photo) -> Boolean {
    override fun invoke(it: Photo) =
        it.photoId == photo.photoId
}
