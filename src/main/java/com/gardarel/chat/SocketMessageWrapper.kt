/*
 * Socket envelope whose JSON key "message" fills socketMessage under Gson and Moshi, next to the
 * identifier and type strings.
 */
package com.gardarel.chat

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.squareup.moshi.Json

@Keep
data class SocketMessageWrapper(
    val identifier: String?,
    @field:SerializedName("message") @Json(name = "message")
    val socketMessage: SocketMessage?,
    val type: String?
)
