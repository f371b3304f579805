/*
 * Holds the upper bound for area, which JSON must supply under the key area.
 */
package com.gardarel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Maximums(
    @Json(name = "area") val area: Area
)
