/*
 * A single payout entry with a required integer amount and two optional strings.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.models.Money

@JsonClass(generateAdapter = true)
data class PayoutLineItem(
    @Json(name = "amount") val amount: Int,
    @Json(name = "payout_account") val payoutAccount: String?,
    @Json(name = "storage_period") val storagePeriod: String?
) {
    /**
     * This is a Lazy holder rather than a Money; the Money is built from amount on first access to
     * value and then reused.
     */
    val amountLazy = lazy { Money(amount) }
}
