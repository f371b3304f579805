/*
 * Carries an optional detail string as the only field of a JSON body.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveSuspensionBody(
    @Json(name = "detail") val detail: String?,
)
