/*
 * Holds optional, nullable details parsed from a message's metadata string. Under Gson,
 * ignoredByHost keeps its Kotlin name as its key, because it has no @SerializedName.
 */
package com.gardarel.repositories.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class NetworkMessageMetadata(
    @Json(name = "duration")
    @SerializedName("duration")
    val duration: String?,

    @Json(name="storage_type")
    @SerializedName("storage_type")
    val storageType: String?,

    @Json(name="inquiry_photo")
    @SerializedName("inquiry_photo")
    val inquiryPhoto: String?,

    @Json(name="ignored_by_host")
    val ignoredByHost: Boolean?
)
