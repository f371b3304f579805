/*
 * Models a JSON object of optional error strings, one per category key, where every field defaults
 * to null so any key may be missing.
 */
package com.gardarel.repositories.network.user.tophost

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class THDErrors(
    @Json(name = "none") val none: String? = null,
    @Json(name = "quality") val qualityError: String? = null,
    @Json(name = "rating") val ratingError: String? = null,
    @Json(name = "referrals") val referralsError: String? = null,
    @Json(name = "reservations") val reservationsError: String? = null,
    @Json(name = "responsiveness") val responsivenessError: String? = null,
)
