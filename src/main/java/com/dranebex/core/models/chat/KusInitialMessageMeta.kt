/*
 * Wraps the initial message template as a required meta entry.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusInitialMessageMeta(
    val template: KusInitialMessageTemplate
)
