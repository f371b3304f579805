/*
 * Holds one usage session's start and end timestamps for both Moshi and kotlinx serialization. The
 * end may be null.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class PendingSession(
    @Json(name = "start_time") val startTimeStampSec: Long,
    @Json(name = "end_time") val endTimeStampSec: Long?,
)
