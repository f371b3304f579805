/*
 * Carries a required invite count, the number of invites sent and a met flag, each bound by @Json
 * to a snake_case key for Moshi.
 */
package com.gardarel.repositories.network.user.tophost

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class THDReferrals(
    @Json(name = "invites_requirement")
    val invitesRequirement: Int,
    @Json(name = "invites_sent")
    val invitesSent: Int,
    @Json(name = "requirement_met")
    val requirementMet: Boolean
)
