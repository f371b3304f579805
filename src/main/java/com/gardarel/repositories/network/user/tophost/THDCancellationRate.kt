package com.gardarel.repositories.network.user.tophost

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Cancellation rate data for the top host designation
 *
 * @property cancellationRate Cancellation rate of the host. Optional.
 * @property requirementMet Represents if the top host requirement is met.
 * @property cancellationRateRequirement Max allowed cancellation rate in order to qualify for top host
 */
@JsonClass(generateAdapter = true)
data class THDCancellationRate(
    @Json(name = "requirement_met") val requirementMet: Boolean,
    @Json(name = "cancel_rate")val cancellationRate: Double?,
    @Json(name = "cancel_rate_requirement") val cancellationRateRequirement: Double,
)
