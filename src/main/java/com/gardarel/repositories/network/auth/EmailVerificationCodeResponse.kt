/*
 * Data class Moshi reads for a reply carrying a success flag, message and User.
 */
package com.gardarel.repositories.network.auth

import com.gardarel.models.User
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailVerificationCodeResponse(
    val success: Boolean,
    val message: String,
    val user: User
)
