/*
 * Model carrying an optional settings version string, read and written through Moshi.
 */
package com.dranebex.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KusSettingsVersion(
    val settingsVersion: String?
)
