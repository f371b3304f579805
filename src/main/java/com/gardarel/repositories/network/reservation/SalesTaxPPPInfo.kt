/*
 * Describes one record read from JSON: two optional identifiers, which may be absent or null, and
 * a required non-null category.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesTaxPPPInfo(
    @Json(name = "subscribed_quote_id") val subscribedQuoteId: String?,
    @Json(name = "policy_id") val policyId: String?,
    @Json(name = "category") val category: String
)
