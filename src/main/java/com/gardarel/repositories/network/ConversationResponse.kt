/*
 * Holds the integer id parsed from a JSON conversation object.
 */
package com.gardarel.repositories.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationResponse(
    val id: Int,
)
