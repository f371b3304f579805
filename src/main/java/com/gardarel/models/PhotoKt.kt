package com.gardarel.models

val DEFAULT_LISTING_PHOTO = Photo(0, "https://static.example/img/defaultListingImage.jpg", null, null, null, null, null, null)
val DEFAULT_USER_PHOTO = Photo(0, "https://static.example/missing.png", null, null, null, null, null, null)

// Note it is possible there is no listing photo - pass null as value of the photoId then use the default listing photo
fun findListingPhoto(photos: List<Photo>?, photoId: Int?): Photo {
    // If ids repeat, the first matching photo wins.
    val mainPhoto = photos?.find {
        // A null photoId matches nothing. Null photos, an empty list or an unknown id all fall
        // back to DEFAULT_LISTING_PHOTO.
        photoId != null && it.id == photoId
    }

    return mainPhoto ?: DEFAULT_LISTING_PHOTO
}
