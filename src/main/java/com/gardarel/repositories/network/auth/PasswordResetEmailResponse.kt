/*
 * Response body with a success flag and a message string.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordResetEmailResponse(

    val success: Boolean,
    val message: String
)
