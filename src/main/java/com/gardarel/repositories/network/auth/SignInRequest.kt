/*
 * Carries email, password and adid, read and written as JSON under those same keys.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignInRequest(
    val email: String,
    val password: String,
    @Json(name = "adid")
    val adid: String
)
