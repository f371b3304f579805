package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request wrapper that nests the preapproval payload under a "preapproval" key:
 * ```
 * {"preapproval": {...fields...}}
 * ```
 */
@JsonClass(generateAdapter = true)
data class PreapprovalRequestWrapper(
  @Json(name = "preapproval") val preapproval: CreatePreapprovalRequest
)
