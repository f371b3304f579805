/*
 * Request body nesting a RichMessageMetadataUpdateBody under the JSON key "message".
 */
package com.gardarel.repositories.network

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RichMessageUpdateRequestBody(@Json(name = "message") val message: RichMessageMetadataUpdateBody?)
