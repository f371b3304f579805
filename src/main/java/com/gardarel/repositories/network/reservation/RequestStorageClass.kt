/*
 * Describes a storage class request where only storage_domain is required and the other five
 * properties may be null or absent, with snake_case keys mapped by @Json.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestStorageClass(
    @Json(name = "storage_domain") val storageDomain: String,
    @Json(name = "operating_group") val operatingGroup: String?,
    @Json(name = "storage_class") val storageClass: String?,
    val length: Int?,
    val fields: ReservationRequest.RequestStorageClassFields?,
    val checks: List<String>?
)
