/*
 * Holds one key and value string pair from a search result; both are required and non-null.
 */
package com.gardarel.repositories.network.search.result

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SearchResultMetadata(
    @Json(name = "key") val key: String,
    @Json(name = "value") val value: String
)
