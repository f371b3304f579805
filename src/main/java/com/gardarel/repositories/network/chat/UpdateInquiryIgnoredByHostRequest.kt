/*
 * Request body that sets a message's ignored_by_host flag, nested as
 * {"message":{"metadata":{"ignored_by_host":true}}}. Every level is non-null, and each nested
 * class has its own adapter.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateInquiryIgnoredByHostRequest(
    @Json(name = "message") val message: UpdateInquiryIgnoredByHostMessage
) {
    @JsonClass(generateAdapter = true)
    data class UpdateInquiryIgnoredByHostMessage(
        @Json(name = "metadata") val metadata: UpdateInquiryIgnoredByHostMetadata
    )

    @JsonClass(generateAdapter = true)
    data class UpdateInquiryIgnoredByHostMetadata(
        @Json(name = "ignored_by_host") val ignoredByHost: Boolean
    )
}
