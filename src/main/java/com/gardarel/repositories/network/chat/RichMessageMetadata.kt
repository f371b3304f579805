/*
 * Holds a chat message's optional metadata as read from JSON. Each property maps to a snake_case
 * key through its Json annotation, and every property is nullable, so absent keys leave null.
 */
package com.gardarel.repositories.network.chat

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RichMessageMetadata(
    @Json(name = "duration")
    val duration: String?,
    @Json(name = "storage_type")
    val storageType: String?,
    @Json(name = "inquiry_photo")
    val inquiryPhoto: String?,
    @Json(name = "ignored_by_host")
    val ignoredByHost: Boolean?,
    @Json(name = "reactions")
    val reactions: List<RichMessageReaction>?,
    @Json(name = "storage_classes")
    val storageClasses: List<RichMessageInquiryStorageClass>?
) {
    companion object {
        /**
         * A metadata value with every property null, for callers that need a non-null instance
         * when no metadata exists.
         */
        @JvmField
        val EMPTY =
            RichMessageMetadata(
                duration = null,
                storageType = null,
                inquiryPhoto = null,
                ignoredByHost = null,
                reactions = null,
                storageClasses = null
            )
    }
}
