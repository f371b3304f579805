/*
 * A log entry of level, message and optional user id, serialized as JSON.
 */
package com.gardarel.repositories.network.logging

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerLog(val level: String, val message: String, val userId: Int?)
