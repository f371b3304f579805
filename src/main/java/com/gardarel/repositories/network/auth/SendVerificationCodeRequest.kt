/*
 * Request body holding one non-null number string, read and written under the key number.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendVerificationCodeRequest(
    val number: String,
    )
