/*
 * Holds whether a requirement is met, an approval rate that may be null, and the required rate;
 * only the rate itself is optional when decoding.
 */
package com.gardarel.repositories.network.user.tophost

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class THDApprovalRate(
    @Json(name = "requirement_met")
    val requirementMet: Boolean,

    @Json(name = "approval_rate")
    val approvalRate: Double?,

    @Json(name = "approval_rate_requirement")
    val approvalRateRequirement: Double,
)
