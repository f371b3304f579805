/*
 * Moshi-serialized listing draft whose nullable fields use @Json to map camelCase properties onto
 * the snake_case JSON keys where the names differ.
 */
package com.gardarel.repositories.network.listing

import com.gardarel.models.Photo
import com.gardarel.models.VehicleOption
import com.gardarel.utils.SerializeNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen fills listingName with "New Listing" when the key is absent; storageRestrictions
 * is the only non-null property without a default, so JSON lacking it fails to parse.
 */
@JsonClass(generateAdapter = true)
data class ListingDraft(
    val id: Long?,
    val address: String?,
    @Json(name = "can_store_vehicle") val canStoreVehicle: Boolean?,
    @Json(name = "can_store_items") val canStoreItems: Boolean?,
    val city: String?,
    @SerializeNull val exposure: String?,
    val latitude: Double?,
    val length: Int?,
    @Json(name = "listing_name") val listingName: String = "New Listing",
    val longitude: Double?,
    @Json(name = "monthly_price") val monthlyPrice: Double?,
    val photos: List<Photo>?,
    @Json(name = "postal_code") val postalCode: String?,
    val publishable: Boolean?,
    val state: String?,
    val status: String?,
    @Json(name = "storage_type") val storageType: String?,
    val street1: String?,
    val street2: String?,
    val summary: String?,
    val width: Int?,
    @Json(name = "preferred_photo_id") val preferredPhotoId: Int?,
    @Json(name = "user_id") val userId: Int?,
    @Json(name = "address_type") val addressType: String?,
    @Json(name = "storage_restrictions") val storageRestrictions: List<VehicleOption>,
    @Json(name = "listing_config_id") val configId: Int?
) {

    companion object {
        /**
         * Declared in the companion, so outside code must import it via ListingDraft.Companion or
         * call it within a ListingDraft scope; passing null yields a copy with the id cleared.
         */
        fun ListingDraft.withId(id: Long?) = copy(id = id)
    }

}
