/*
 * Holds a single status string parsed from JSON, with a Moshi-generated adapter.
 */
package com.gardarel.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleStreetImageMetaData(
    val status: String
)
