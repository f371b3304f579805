package com.gardarel.models

import android.os.Parcelable
import com.gardarel.utils.SerializeNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PhotoShapeNetworkModel(
    // ID of this listing
    @SerializeNull
    @Json(name = "listing_id") val listingId: Int?,

    // ID of this photo
    @Json(name = "photo_id") val photoId: Int,

    @SerializeNull
    @Json(name = "points") val photoShapePoints: PhotoShapePointsNetworkModel?
) : Parcelable {
    // Domain shape, or null when the points are missing or cannot be converted
    val shape: PhotoShape? by lazy {
        // Parcelize stores only constructor properties, so after unparcelling this value is
        // rebuilt on first access.
        photoShapePoints?.shapePoints?.value?.let {
            PhotoShape(listingId, photoId, it)
        }
    }
}
