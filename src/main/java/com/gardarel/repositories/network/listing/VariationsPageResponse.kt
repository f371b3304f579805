/*
 * Declares one page of listing variations for Moshi to read from JSON. It maps the keys "page",
 * "page_info" and "total" to non-null properties.
 */
package com.gardarel.repositories.network.listing

import androidx.annotation.Keep
import com.gardarel.models.ListingVariation
import com.gardarel.repositories.network.pagination.PageInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VariationsPageResponse(
    @Json(name = "page")
    val variations: List<ListingVariation>,

    @Json(name = "page_info")
    val pageInfo: PageInfo,

    @Json(name = "total")
    val total: Int,
)
