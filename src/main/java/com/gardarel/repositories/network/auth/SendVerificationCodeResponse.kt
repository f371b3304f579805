/*
 * Response body with a single non-null success flag; the JsonClass annotation makes Moshi use an
 * adapter class found by name.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendVerificationCodeResponse(
    val success: Boolean,
    )
