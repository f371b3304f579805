/*
 * Holds one page of available review request prompts, along with a total count and paging details.
 * Moshi maps the snake_case key page_info to pageInfo.
 */
package com.gardarel.repositories.network.review

import com.gardarel.models.AvailableReviewRequestPrompt
import com.gardarel.repositories.network.referral.PageInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.realm.internal.Keep

@Keep
@JsonClass(generateAdapter = true)
data class AvailableReviewRequestPromptResponse(
    val page: List<AvailableReviewRequestPrompt>,
    val total: Int,
    @Json(name = "page_info") val pageInfo: PageInfo
)
