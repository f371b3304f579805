/*
 * Maps a photo to its displayUrl, which may be null.
 */
package app.listing2

import com.gardarel.models.Photo

object PhotoGetter : Function1<Photo, String?> {
    override fun invoke(photo: Photo): String? {
        return photo.displayUrl
    }
}
