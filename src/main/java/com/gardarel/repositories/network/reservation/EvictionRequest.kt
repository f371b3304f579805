/*
 * JSON request body holding an eviction reason; Moshi generates its adapter.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvictionRequest(
    val reason: String
)
