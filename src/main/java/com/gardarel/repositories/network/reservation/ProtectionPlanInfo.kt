/*
 * Two required strings; @Json maps policyId to policy_id and quoteId to subscribed_quote_id.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtectionPlanInfo(
    @Json(name = "policy_id") val policyId: String,
    @Json(name = "subscribed_quote_id") val quoteId: String
)
