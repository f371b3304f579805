/*
 * Wraps the list of pending sessions that is sent under the JSON key sessions.
 */
package com.gardarel.repositories.network.user

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ReportAppUsageRequestBody(
    @Json(name = "sessions") val pendingSessions: List<PendingSession>,
)
