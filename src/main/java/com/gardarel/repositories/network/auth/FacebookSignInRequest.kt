/*
 * Holds a token and an adid, which Moshi maps to the JSON keys oauth and adid.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookSignInRequest(
    @param:Json(name = "oauth") val token: String,
    @param:Json(name = "adid") val adid: String
)
