/*
 * Request body with a phone number and a platform string, both non-null.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendAuthOTPRequest(
    val phone: String,
    val platform: String,
)
