/*
 * Response grouping listing variations by address. The outer page holds one entry per address,
 * each with its own page info. The outer page_info describes the list of groups, and an entry's
 * address may be null.
 */
package com.gardarel.repositories.network.listing

import androidx.annotation.Keep
import com.gardarel.models.ListingVariation
import com.gardarel.repositories.network.referral.PageInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class VariationsGroupedByAddressResponse(
    @Json(name = "page")
    val pageItems: List<ListingVariationPage>,
    @Json(name = "page_info")
    val pageInfo: PageInfo,
) {
    @JsonClass(generateAdapter = true)
    @Keep
    data class ListingVariationPage(
        val address: String?,
        val page: List<ListingVariation>,
        @Json(name = "page_info")
        val pageInfo: PageInfo,
    )
}
