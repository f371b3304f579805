/*
 * Pairs an event id with its fired flag, using a generated Moshi adapter.
 */
package com.gardarel.logger.events

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateClientSideRequest(
    val id: Int,
    val fired: Boolean,
)
