/*
 * Describes the request body for updating an inquiry session: `data` wraps `attributes`, whose
 * location, locale and threat event list all default to null.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateInquirySessionRequest(
  val data: Data,
) {

  @JsonClass(generateAdapter = true)
  class Data(val attributes: Attributes)

  @JsonClass(generateAdapter = true)
  class Attributes(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val locale: String? = null,
    val threatEvents: List<AppdomeThreatEvent>? = null,
  )

  /**
   * These three fields have no defaults, so every caller must pass each one, even if only null.
   */
  @JsonClass(generateAdapter = true)
  class AppdomeThreatEvent(
    val threatType: String?,
    val threatName: String?,
    val threatDetails: String?,
  )
}
