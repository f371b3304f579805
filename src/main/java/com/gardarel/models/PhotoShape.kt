/*
 * Holds one photo's shape: an optional listing id, a required photo id and its points, read from
 * listing_id, photo_id and points, and parcelable.
 */
package com.gardarel.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PhotoShape(
        // ID of this listing
        @Json(name = "listing_id")val listingId: Int?,

        // ID of this photo
        @Json(name = "photo_id")val photoId: Int,

        @Json(name = "points")val photoShapePoints: PhotoShapePoints
): Parcelable
