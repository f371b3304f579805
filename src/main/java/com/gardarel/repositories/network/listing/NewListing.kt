/*
 * Describes a listing to create, and @Json maps snake_case JSON keys onto its properties, with
 * exposure feeding exposureParamValue. Every property is nullable and has no default, so any
 * subset of keys gives a valid value.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewListing(
    @Json(name = "storage_type") val storageType: String?,
    @Json(name = "listing_name") val listingName: String?,
    val summary: String?,
    val address: String?,
    val street1: String?,
    val city: String?,
    val state: String?,
    @Json(name = "postal_code") val postalCode: String?,
    @Json(name = "monthly_price") val monthlyPrice: Int?,
    @Json(name = "can_store_vehicle") val canStoreVehicle: Boolean?,
    @Json(name = "exposure") val exposureParamValue: String?,
    val length: Int?,
    val width: Int?,
    val features: List<String>?,
    val latitude: Double?,
    val longitude: Double?
)
