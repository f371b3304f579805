/*
 * Holds a policy id, the upgrade deadline kept as the raw string from upgrade_deadline, and a
 * required list of ProtectionPlanQuote values.
 */
package com.gardarel.repositories.network.reservation

import com.gardarel.repositories.network.protection.ProtectionPlanQuote
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentalProtectionPlanResponse(
    @Json(name = "policy_id") val policyId: String,
    @Json(name = "upgrade_deadline") val upgradeDeadlineString: String,
    @Json(name = "quotes") val quotes: List<ProtectionPlanQuote>
)
