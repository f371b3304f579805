/*
 * Describes a referral program's terms: milestone quantity and amount, a float commission rate,
 * recipient bonus and milestone amounts, and an optional duration string.
 */
package com.gardarel.repositories.network.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralProgram(

    @Json(name = "milestone_quantity")
    val milestoneQuantity: Int,

    @Json(name = "milestone_amount")
    val milestoneAmount: Int,

    @Json(name = "commission_rate")
    val commissionRate: Float,

    @Json(name = "recipient_bonus_amount")
    val recipientBonusAmount: Int,

    @Json(name = "recipient_milestone_amount")
    val recipientMilestoneAmount: Int,

    @Json(name = "duration")
    val duration: String?

)
