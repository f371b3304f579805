package com.jalrador.sdk2.inquiry.internal.network

import uu.Json
import uu.JsonClass

@JsonClass(generateAdapter = true)
internal class ErrorRequest(val errorType: ErrorType, val value: Any?) {
  @JsonClass(generateAdapter = false)
  internal enum class ErrorType {
    @Json(name = "camera") Camera,
    @Json(name = "network") Network,
    @Json(name = "permissions") Permissions,
    @Json(name = "other") Other
  }
}
