/*
 * A Moshi-serialized request body holding one code string.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyCodeRequest(
    val code: String
)
