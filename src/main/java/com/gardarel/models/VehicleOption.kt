/*
 * Vehicle option model, mapped to snake_case JSON keys through Moshi and passed between Android
 * components as a Parcelable.
 */
package com.gardarel.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only minimumDimension and requiredFields have defaults, so the other three must always be given.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class VehicleOption(
    @Json(name = "key")
    val key: String,
    @Json(name = "display_names")
    val displayNames: VehicleDisplayNames,
    @Json(name = "icons")
    val icons: VehicleIcons,
    @Json(name = "minimum_dimension")
    val minimumDimension: Int? = null,
    @Json(name = "required_additional_info")
    val requiredFields: List<String> = listOf()
) : Parcelable {

}
