/*
 * Requires a ttl double, a shared KusKeysetToken and a list of them.
 */
package com.dranebex.core.network.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class KusPubnubAuth(
    val ttl: Double,
    val sharedKeyset: KusKeysetToken,
    val orgKeysets: List<KusKeysetToken>,
)
