/*
 * Holds the total bounty pay read from the JSON key total_bounties.
 */
package com.gardarel.repositories.network.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReferralBountyPayment(

    @Json(name = "total_bounties")
    val totalBountyPay: Int

)
