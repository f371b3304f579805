/*
 * Holds the responsiveness part of a host status response, with thresholds in minutes plus
 * whole-hour versions derived from them.
 */
package com.gardarel.repositories.network.user.tophost

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class THDResponsiveness(
  @Json(name="median_response_time") val medianResponseTime: Float? = null,
  @Json(name="requirement_met") val requirementMet: Boolean,
  @Json(name="response_time_bad_range_start") val responseTimeBadRangeStart: Int,
  @Json(name="response_time_max") val responseTimeMax: Int,
  @Json(name="response_time_requirement") val responseTimeRequirement: Int // minutes
) {
    /**
     * Integer division truncates and runs only once, on first read: 90 minutes gives 1 and 59
     * gives 0.
     */
    val responseTimeRequiredHours: Int by lazy {
        responseTimeRequirement / 60
    }
    val badTimeStartHours: Int by lazy {
        responseTimeBadRangeStart / 60
    }
}
