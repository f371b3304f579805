/*
 * Wraps a single integer earnings value mapped from the JSON key earnings.
 */
package com.gardarel.repositories.network.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralEarnings(

    @Json(name = "earnings")
    val earnings: Int

)
