/*
 * One page of listing variations for a single address, with paging info and a total count; Keep
 * stops code shrinking from removing or renaming the class.
 */
package com.gardarel.repositories.network.listing

import androidx.annotation.Keep
import com.gardarel.models.ListingVariation
import com.gardarel.repositories.network.referral.PageInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class VariationsForSingleAddressResponse(
  @param:Json(name = "page")
  val page: List<ListingVariation>,
  @param:Json(name = "page_info")
  val pageInfo: PageInfo,
  @param:Json(name = "total")
  val total: Int
)
