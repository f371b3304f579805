/*
 * Pairs a first-publish flag with a host_eltv value; both are required, non-null JSON fields.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostEltv(
    @Json(name = "first_publish")
    val firstPublish: Boolean,

    @Json(name = "host_eltv")
    val hostEltv: Double
)
