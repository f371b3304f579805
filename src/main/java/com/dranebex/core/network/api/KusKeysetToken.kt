/*
 * Holds three nullable strings: publish key, subscribe key and token.
 */
package com.dranebex.core.network.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class KusKeysetToken(
    val publishKey: String?,
    val subscribeKey: String?,
    val token: String?,
)
