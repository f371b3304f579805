/*
 * Carries the createdAt, id and url strings of a lengthen-URL response; all three are required and
 * non-null.
 */
package com.gardarel.repositories.network.shortner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UrlLengthenResponse(
    @Json(name = "createdAt")
    val createdAt: String,

    @Json(name = "id")
    val id: String,

    @Json(name = "url")
    val url: String
)
