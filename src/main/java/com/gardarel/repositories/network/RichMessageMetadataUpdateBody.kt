/*
 * Wraps optional rich-message metadata under the JSON key "metadata"; @Keep protects the class
 * from code shrinking.
 */
package com.gardarel.repositories.network

import androidx.annotation.Keep
import com.gardarel.repositories.network.chat.RichMessageMetadata
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RichMessageMetadataUpdateBody(@Json(name = "metadata") val metadata: RichMessageMetadata?)
