/*
 * Request body carrying a new password and its confirmation, both required strings, converted by
 * Moshi's generated adapter.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordRequest(
    val password: String,
    @Json(name = "password_confirmation")
    val passwordConfirmation: String,
)
