/*
 * Response body holding a data object with a string id and a meta object with one string.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateInquirySessionResponse(val data: Data, val meta: Meta) {
  @JsonClass(generateAdapter = true)
  class Data(val id: String)

  @JsonClass(generateAdapter = true)
  class Meta(val value: String)
}
