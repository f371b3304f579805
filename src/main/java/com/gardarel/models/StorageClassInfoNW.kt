/*
 * Holds one parsed storage-class record. Every property is nullable, so the generated adapter
 * accepts JSON that omits any of the five keys, and @Keep guards the class from shrinking.
 */
package com.gardarel.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StorageClassInfoNW(
    @Json(name = "checks") val checks: List<String>?,
    @Json(name = "class") val storageClassNW: StorageDomainNW.StorageClassNW?,
    @Json(name = "domain") val domain: StorageDomainNW?,
    @Json(name = "info") val classFieldInfoMap: Map<String, String?>?,
    @Json(name = "length") val length: Int?,
)
