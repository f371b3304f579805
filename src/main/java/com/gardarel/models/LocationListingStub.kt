/*
 * Immutable listing summary read from JSON; non-null properties are required keys, and nullable
 * ones may be absent or null.
 */
package com.gardarel.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class LocationListingStub(
    @Json(name = "exposure") public val exposure: String?,
    @Json(name = "fees") public val fees: List<ListingFee>,
    @Json(name = "hide_service_fee") public val hideServiceFee: Boolean?,
    @Json(name = "id") public val id: Int,
    @Json(name = "is_discounted") public val isDiscounted: Boolean?,
    @Json(name = "length") public val length: Int,
    @Json(name = "metadata") public val metadata: List<ListingMetadataItem>?,
    @Json(name = "storage_type") public val storageType: String,
    @Json(name = "width") public val width: Int,
    @Json(name = "max_quantity") public val maxQuantity: Int?,
    @Json(name = "can_store_vehicle") public val canStoreVehicle: Boolean?
)
