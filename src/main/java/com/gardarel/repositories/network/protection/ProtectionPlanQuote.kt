/*
 * Quote for a protection plan as received from JSON, with a nested Deductible, prices in cents and
 * optional fields that have defaults. Derived dollar and Money values are computed once, when the
 * object is constructed.
 */
package com.gardarel.repositories.network.protection

import app.models.Money
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProtectionPlanQuote(
    @Json(name = "quote_id")
    val quoteId: String,
    val name: String,
    val subtitle: String? = null,
    @Json(name = "limit")
    val protectionLimit: Double,
    @Json(name = "deductible")
    val deductible: Deductible,
    @Json(name = "price")
    val priceCents: Int,
    @Json(name = "eligible_for_upgrade")
    val eligibleForUpgrade: Boolean? = true,
    @Json(name = "prorated_price")
    val proratedPriceCents: Int? = null
) {

    /**
     * Computed when the object is built. For example, 1999 cents gives 19.99.
     */
    val priceDollars: Double = priceCents / 100.0

    /**
     * Copy of this quote with an empty quote id, created on first use.
     */
    val lazyBlankIdQuote: ProtectionPlanQuote by lazy {
        copy(quoteId = "")
    }

    /**
     * The limit is scaled to cents and truncated by toInt. For example, 1234.567 becomes 123456.7
     * and then 123456.
     */
    val protectionLimitCents: Money = Money((protectionLimit * 100).toInt())

}
