/*
 * Request body pairing a ResetPasswordUser with the reset code, serialized as reset_code.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequest(

    val user: ResetPasswordUser,
    @Json(name = "reset_code")
    val resetCode: String
)
