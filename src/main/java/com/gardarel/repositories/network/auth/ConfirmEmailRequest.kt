/*
 * Request body holding one required string, sent under the confirmation_token key.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmEmailRequest(
    @Json(name = "confirmation_token")
    val confirmationToken: String,
)
