package com.gardarel.chat

import androidx.annotation.Keep

import com.gardarel.repositories.network.NetworkMessage

import fieldnames.FieldName

import jsonnames.JsonName

/**
 * All fields default to null; the wire key "read" fills readReceipt.
 */
@Keep
data class SocketMessage(
    val message: NetworkMessage? = null,
    val typing: Int? = null,
    @field:FieldName("read") @JsonName(name = "read")
    val readReceipt: ReadReceipt? = null
)
