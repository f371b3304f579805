/*
 * Request body pairing a data object, whose type has a fixed default, with a meta object holding
 * one string.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateInquirySessionRequest(val data: Data, val meta: Meta) {
  @JsonClass(generateAdapter = true)
  class Data(val type: String = "inquiry-session")

  @JsonClass(generateAdapter = true)
  class Meta(val value: String)
}
