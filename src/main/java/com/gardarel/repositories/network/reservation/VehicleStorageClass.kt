/*
 * Holds the two string fields of a vehicle storage class, mapped from snake_case JSON keys by
 * Moshi.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleStorageClass(
    @Json(name = "storage_domain")
    val storageDomain: String,
    @Json(name = "operating_group")
    val operatingGroup: String
)
