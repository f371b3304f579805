/*
 * Request body holding an email and a redirect URL, serialized as redirect_url.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordResetEmailRequest(

    val email: String,
    @Json(name = "redirect_url")
    val redirectUrl: String
)
