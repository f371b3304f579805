/*
 * Holds one page of invites, read from the JSON key "page", together with the total count and the
 * cursor details in PageInfo; all three are required.
 */
package com.gardarel.repositories.network.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitePaginatedResponse(
    @Json(name = "page") val invites: List<Invite>,
    @Json(name = "total") val total: Int,
    @Json(name = "page_info") val pageInfo: PageInfo,
)
