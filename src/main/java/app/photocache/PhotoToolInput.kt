/*
 * Immutable value holding a photo, an optional listing id and shape, and two flags.
 */
package app.photocache

import com.gardarel.models.Photo
import com.gardarel.models.PhotoShape

data class PhotoToolInput(
    val listingId: Int?,
    val photo: Photo,
    val shape: PhotoShape?,
    val isEditMode: Boolean,
    val saveAsCopy: Boolean,
)
