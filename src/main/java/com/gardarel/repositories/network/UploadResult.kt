/*
 * A Moshi model that maps the JSON key public_access_url to url.
 */
package com.gardarel.repositories.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadResult (@Json(name = "public_access_url") val url: String)
