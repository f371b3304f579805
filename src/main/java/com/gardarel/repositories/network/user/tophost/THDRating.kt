/*
 * Carries an average rating, a required rating and a met flag, each bound by @Json to a snake_case
 * key for Moshi.
 */
package com.gardarel.repositories.network.user.tophost

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class THDRating(
    @Json(name = "rating_average")
    val ratingAverage: Double,
    @Json(name = "rating_requirement")
    val ratingRequirement: Double,
    @Json(name = "requirement_met")
    val requirementMet: Boolean
)
