/*
 * Carries a Google token and adid, serialized under the JSON keys token and adid.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleSignInRequest(
    @Json(name = "token")
    val token: String,
    @Json(name = "adid")
    val adid: String
)
