/*
 * Model holding one nullable string, android, mapped to JSON through Moshi.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusSentryConfig(
    val android: String?
)
