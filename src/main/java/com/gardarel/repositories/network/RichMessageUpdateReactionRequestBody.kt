/*
 * Request body carrying one optional reaction string under the JSON key "reaction".
 */
package com.gardarel.repositories.network

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RichMessageUpdateReactionRequestBody(@Json(name = "reaction") val reaction: String?)
