/*
 * Socket payload carrying an optional message, typing value or read receipt; Gson and Moshi both
 * map the JSON key "read" to readReceipt.
 */
package com.gardarel.chat

import androidx.annotation.Keep

import com.gardarel.repositories.network.NetworkMessage

import com.google.gson.annotations.SerializedName

import com.squareup.moshi.Json

@Keep
data class SocketMessage(
    val message: NetworkMessage? = null,
    val typing: Int? = null,
    @field:SerializedName("read") @Json(name = "read")
    val readReceipt: ReadReceipt? = null
)
