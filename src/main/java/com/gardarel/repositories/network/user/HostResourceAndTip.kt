/*
 * Moshi-mapped item of four nullable strings. Any of them may be absent or null in the JSON
 * without failing parsing.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HostResourceAndTip(
    @Json(name = "heading")
    val heading: String?,
    @Json(name = "subheading")
    val subheading: String?,
    @Json(name = "image_src")
    val imageSrc: String?,
    @Json(name = "link")
    val link: String?
)
