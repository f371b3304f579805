/*
 * Models the JSON reply that lists storage domains together with a success flag. Both fields are
 * required when it is read.
 */
package com.gardarel.repositories.network.storageinventory

import androidx.annotation.Keep
import com.gardarel.models.StorageDomainNW
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AllowedStorageClassesResponse(
    @Json(name = "domains") val domains: List<StorageDomainNW>,
    @Json(name = "success") val success: Boolean,
)
