/*
 * Decline payload of issue, reason and details; status defaults to "Denied" when omitted.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeclineRequest(
    val issue: String,
    val reason: String,
    val details: String,
    val status: String = "Denied"
)
