/*
 * Initial message template holding one required body text string.
 */
package com.dranebex.core.models.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusInitialMessageTemplate(
    val body: String
)
