/*
 * Holds an event id with its fired flag, and Moshi generates its JSON adapter.
 */
package com.gardarel.repositories.network.analytics

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateClientSideRequest(
    val id: Int,
    val fired: Boolean
)
