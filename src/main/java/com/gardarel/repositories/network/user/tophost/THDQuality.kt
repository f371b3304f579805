/*
 * Describes a quality check as counts, requirements and flags read from snake_case keys. The nine
 * non-null fields have no defaults, so Moshi can only build an instance when each of those keys
 * carries a value. The two education video counts default to null and may be absent.
 */
package com.gardarel.repositories.network.user.tophost

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class THDQuality(
    @Json(name = "bio_length") val bioLength: Int,
    @Json(name = "bio_requirement") val bioRequirement: Int,
    @Json(name = "description_requirement") val descriptionRequirement: Int,
    @Json(name = "min_description") val minDescription: Int,
    @Json(name = "min_photos") val minPhotos: Int,
    @Json(name = "photo_requirement") val photoRequirement: Int,
    @Json(name = "profile_pic") val profilePic: Boolean,
    @Json(name = "requirement_met") val requirementMet: Boolean,
    @Json(name = "total_listing_count") val totalListingCount: Int,
    @Json(name = "education_video_requirement") val educationVideoRequirement: Int? = null,
    @Json(name = "education_videos_watched") val educationVideosWatched: Int? = null,
)
