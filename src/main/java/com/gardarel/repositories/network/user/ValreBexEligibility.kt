/*
 * Holds an eligibility result: a required eligible flag plus optional prior eligibility, approval
 * rate, request count, welcome-message and already-enabled-on-listing details.
 */
package com.gardarel.repositories.network.user

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keep stops code-shrinking tools from removing or renaming this class.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ValreBexEligibility(
    @Json(name = "eligible") val isEligible: Boolean,
    @Json(name = "previously_eligible") val wasPreviouslyEligible: Boolean?,
    @Json(name = "approval_rate") val approvalRate: Double?,
    @Json(name = "reservation_request_count") val reservationRequestCount: Int?,
    @Json(name = "has_welcome_message") val hasWelcomeMessage: Boolean?,
    @Json(name = "consistent_welcome_message") val consistentWelcomeMessage: String?,
    @Json(name = "already_enabled_on_listing") val isAlreadyEnabledOnListing: Boolean?,
)
