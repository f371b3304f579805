/*
 * A labelled time-range choice whose value may be missing.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutTimeRange(
    @Json(name = "label") val label: String,
    @Json(name = "value") val value: String?
)
