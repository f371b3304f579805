/*
 * Sealed type whose single event carries what is needed to open a photo highlighting tool.
 */
package com.gardarel.listings.questionnaire.photoupload

import com.gardarel.models.Photo
import com.gardarel.models.PhotoShape

sealed class PhotoHighlightTool
{
    data class LaunchPhotoHighlightTool(val listingId: Int, val photo: Photo, val shape: PhotoShape?, val isEditMode: Boolean, val saveAsCopy: Boolean): PhotoHighlightTool()
}
