/*
 * Describes the paging position of an invite list: both cursors may be null, while hasNextPage and
 * hasPrevPage are required booleans.
 */
package com.gardarel.repositories.network.referral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageInfo(
    @Json(name = "next_cursor") val nextCursor: String?,
    @Json(name = "prev_cursor") val prevCursor: String?,
    @Json(name = "has_next_page") val hasNextPage: Boolean,
    @Json(name = "has_prev_page") val hasPrevPage: Boolean,
)
