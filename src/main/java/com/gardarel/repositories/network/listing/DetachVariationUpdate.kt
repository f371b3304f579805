/*
 * Lists the listing fields that a detach-variation request may carry as updates. Every property is
 * nullable and defaults to null, so a caller sets only the fields it wants to change. The @Json
 * names map snake_case keys to the properties, and @JsonClass has Moshi build an adapter for the
 * class. Whether unset fields are sent as nulls depends on the writer's serializeNulls setting.
 */
package com.gardarel.repositories.network.listing

import com.gardarel.models.Photo
import com.gardarel.models.VehicleOption
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetachVariationUpdate(
    val address: String? = null,
    @Json(name = "can_store_vehicle") val canStoreVehicle: Boolean? = null,
    @Json(name = "can_store_items") val canStoreItems: Boolean? = null,
    val city: String? = null,
    val exposure: String? = null,
    val latitude: Double? = null,
    val length: Int? = null,
    @Json(name = "listing_name") val listingName: String? = null,
    val longitude: Double? = null,
    @Json(name = "monthly_price") val monthlyPriceDollars: Double? = null,
    val photos: List<Photo>? = null,
    @Json(name = "postal_code") val postalCode: String? = null,
    val state: String? = null,
    @Json(name = "storage_type") val storageType: String? = null,
    val street1: String? = null,
    val street2: String? = null,
    val summary: String? = null,
    val width: Int? = null,
    val status: String? = null,
    @Json(name = "address_type") val addressType: String? = null,
    @Json(name = "listing_metadata") val listingMetadata: List<EditVariationMetadataUpdate>? = null,
    @Json(name = "storage_restrictions") val storageRestrictions: List<VehicleOption>? = null
)
