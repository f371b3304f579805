/*
 * Request body with phone, code and adid, all required non-null strings.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmAuthOTPRequest(
    val phone: String,
    val code: String,
    val adid: String,
)
