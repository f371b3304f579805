/*
 * Carries the four strings of a cancellation request, each mapped to its snake_case JSON key by
 * Moshi's generated adapter.
 */
package com.gardarel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancellationRequest(
        @Json(name = "moved_out_status") val movedOutStatus: String,
        @Json(name = "issue") val issue: String,
        @Json(name = "reason") val reason: String,
        @Json(name = "details") val details: String)
