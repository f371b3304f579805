/*
 * A Moshi-serialized request body holding one email string.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResendConfirmationEmailRequest(
    val email: String
)
