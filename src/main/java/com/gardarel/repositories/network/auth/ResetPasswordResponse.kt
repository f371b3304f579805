/*
 * Response body carrying a success flag, a message string and a User.
 */
package com.gardarel.repositories.network.auth

import com.gardarel.models.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordResponse(

    val success: Boolean,
    val message: String,
    val user: User
)
