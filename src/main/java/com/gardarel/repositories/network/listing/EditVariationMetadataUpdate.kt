/*
 * A single metadata change: a required key paired with a nullable value.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditVariationMetadataUpdate(
    val key: String,
    val value: String?
)
