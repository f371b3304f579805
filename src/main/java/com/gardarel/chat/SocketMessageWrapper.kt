package com.gardarel.chat

import androidx.annotation.Keep

import fieldnames.FieldName

import jsonnames.JsonName

/**
 * The wire key "message" fills socketMessage, and every field may be null.
 */
@Keep
data class SocketMessageWrapper(
    val identifier: String?,
    @field:FieldName("message") @JsonName(name = "message")
    val socketMessage: SocketMessage?,
    val type: String?
)
