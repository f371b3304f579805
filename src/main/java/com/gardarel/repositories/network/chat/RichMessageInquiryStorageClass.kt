/*
 * Holds four optional storage fields, each nullable and defaulting to null, mapped to snake_case
 * JSON keys for the Moshi adapter that reads and writes it.
 */
package com.gardarel.repositories.network.chat

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RichMessageInquiryStorageClass(
    @Json(name = "storage_domain") val storageDomain: String? = null,
    @Json(name = "storage_class") val storageClass: String? = null,
    @Json(name = "length") val length: Int? = null,
    @Json(name = "operating_group") val operatingGroup: String? = null
) {
    companion object
}
