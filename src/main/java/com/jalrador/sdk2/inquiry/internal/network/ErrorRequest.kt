/*
 * Request body for reporting an error: one of four categories, written under lowercase JSON names,
 * plus an optional value of any type.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ErrorRequest(val errorType: ErrorType, val value: Any?) {
  @JsonClass(generateAdapter = false)
  enum class ErrorType {
    @Json(name = "camera") Camera,
    @Json(name = "network") Network,
    @Json(name = "permissions") Permissions,
    @Json(name = "other") Other
  }
}
