/*
 * Holds one page of reviews posted for a host, with paging details. averageRating and total may be
 * absent or null, but page and pageInfo are required.
 */
package com.gardarel.repositories.network.review

import com.gardarel.models.PostedReviewForHost
import com.gardarel.repositories.network.referral.PageInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.realm.internal.Keep

@Keep
@JsonClass(generateAdapter = true)
data class PostedReviewsForHostResponse(
    val page: List<PostedReviewForHost>,
    @Json(name = "average_rating") val averageRating: Double?,
    val total: Int?,
    @Json(name = "page_info") val pageInfo: PageInfo
)
