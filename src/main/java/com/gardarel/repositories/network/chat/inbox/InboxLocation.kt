/*
 * Holds a conversation item's optional place name and address, read from the name and address
 * keys.
 */
package com.gardarel.repositories.network.chat.inbox

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxLocation(
    @Json(name = "name")
    val name: String?,
    @Json(name = "address")
    val address: String?
)
