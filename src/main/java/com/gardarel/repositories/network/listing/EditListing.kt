/*
 * Describes a listing edit as a JSON object for Moshi, mapping snake_case keys such as
 * listing_name and monthly_price onto Kotlin properties. Only id is required; every other field is
 * nullable, so an edit can leave any of them null.
 */
package com.gardarel.repositories.network.listing

import com.gardarel.models.Photo
import com.gardarel.utils.SerializeNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditListing(
    val id: Long,
    val address: String?,
    @Json(name = "can_store_vehicle") val canStoreVehicle: Boolean?,
    @Json(name = "can_store_items") val canStoreItems: Boolean?,
    val city: String?,
    @SerializeNull val exposure: String?,
    val latitude: Double?,
    val length: Int?,
    @Json(name = "listing_name") val listingName: String?,
    val longitude: Double?,
    @Json(name = "monthly_price") val monthlyPrice: Double?,
    val photos: List<Photo>?,
    @Json(name = "postal_code") val postalCode: String?,
    val state: String?,
    @Json(name = "storage_type") val storageType: String?,
    val street1: String?,
    val street2: String?,
    val summary: String?,
    val width: Int?,
    val status: String?,
    @Json(name = "address_type") val addressType: String?
)
