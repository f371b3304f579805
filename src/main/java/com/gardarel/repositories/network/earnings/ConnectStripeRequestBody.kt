/*
 * Request body carrying two required strings, code and state, under those JSON names.
 */
package com.gardarel.repositories.network.earnings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectStripeRequestBody(
  val code: String,
  val state: String,
)
