/*
 * Search response model whose five properties are all optional and default to null, so any of them
 * may be absent. toString prints every property in declaration order.
 */
package com.gardarel.repositories.network.search.result

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SearchResult(
  val listings: List<SearchResultListing>? = null,
  val center: Center? = null,
  val numberOfListings: Int? = null,
  val searchId: String? = null,
  val query: String? = null
) {
  override fun toString(): String {
    return "SearchResult(listings=$listings, " +
        "center=$center, " +
        "numberOfListings=$numberOfListings, " +
        "searchId=$searchId, " +
        "query=$query" +
        ")"
  }
}
