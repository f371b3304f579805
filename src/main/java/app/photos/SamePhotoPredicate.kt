/*
 * Matches photos whose photoId equals the held photo's photoId.
 */
package app.photos

import com.gardarel.models.Photo

class SamePhotoPredicate(val photo: Photo) : (Photo) -> Boolean {

  override fun invoke(it: Photo): Boolean {
    return it.photoId == photo.photoId
  }
}
