/*
 * Initial agent message with a required meta and a direction that defaults to out.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusInitialAgentMessage(
    val meta: KusInitialMessageMeta,
    val direction: String = "out"
)
