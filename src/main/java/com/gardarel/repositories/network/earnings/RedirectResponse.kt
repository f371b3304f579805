/*
 * Holds the single redirect string read from a JSON response.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedirectResponse(
    val redirect: String
)
