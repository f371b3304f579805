/*
 * Describes a termination response whose optional "failures" object maps integer keys to
 * FailureData, each holding an optional message and error string.
 */
package com.gardarel.repositories.network.reservation

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationTerminationResponse(
    @Json(name = "failures") val failuresMap: Map<Int, FailureData>?
) {

    @Keep
    @JsonClass(generateAdapter = true)
    data class FailureData(
        @Json(name = "message") val message: String?,
        @Json(name = "error") val error: String?
    )
}
