/*
 * Immutable value pairing the original and updated photo with an optional listing id and shape, a
 * copy flag and a file string.
 */
package app.photocache

import com.gardarel.models.Photo
import com.gardarel.models.PhotoShape

data class PhotoToolResult(
    val listingId: Int?,
    val originalPhoto: Photo,
    val updatedPhoto: Photo,
    val saveAsCopy: Boolean,
    val updatedShape: PhotoShape?,
    val photoFile: String,
)
