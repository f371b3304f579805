/*
 * Holds a new password and its confirmation; the confirmation is read and written under the JSON
 * key password_confirmation rather than its Kotlin name.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordUser(
    val password: String,

    @Json(name = "password_confirmation")
    val passwordConfirmation: String,

)
