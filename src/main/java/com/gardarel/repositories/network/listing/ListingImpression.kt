/*
 * One impression, a lid and a position, read and written by Moshi under those same key names and
 * made Parcelable through @Parcelize.
 */
package com.gardarel.repositories.network.listing

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ListingImpression(
    @Json(name = "lid") val lid: Int,
    @Json(name = "position") val position: Int
) : Parcelable
