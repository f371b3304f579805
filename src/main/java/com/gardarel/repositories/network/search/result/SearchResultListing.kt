/*
 * Holds one listing as parsed from a search response, with each property bound to its snake_case
 * JSON key, and offers two derived views built from those properties. metadataItems turns each
 * metadata entry into a ListingMetadataItem tagged with this listing's id. listingLite maps the
 * listing onto the shared Listing model. Both views are lazy, so each is computed on first read
 * and then reused.
 */
package com.gardarel.repositories.network.search.result

import androidx.annotation.Keep
import com.gardarel.models.AdjustedFee
import com.gardarel.models.Listing
import com.gardarel.models.ListingFee
import com.gardarel.models.ListingMetadataItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Listing data transfer object returned from search results.
 *
 * [adjustedFees] Contains the adjusted fee data of the listing.
 *
 * [canStoreItems] Indicates if `Listing` can store customer items
 * [canStoreVehicle] Indicates if `Listing` can store a customer's vehicle
 */
@Keep
@JsonClass(generateAdapter = true)
data class SearchResultListing(
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "adjusted_fees") val adjustedFees: List<AdjustedFee>? = null,
    @Json(name = "can_store_items") val canStoreItems: Boolean,
    @Json(name = "can_store_vehicle") val canStoreVehicle: Boolean,
    @Json(name = "city") val city: String,
    @Json(name = "fees") val fees: List<ListingFee>,
    @Json(name = "id") val id: Int,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "length") val length: Int,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "metadata") val searchResultMetadata: List<SearchResultMetadata>,
    @Json(name = "monthly_price") val monthlyPrice: Double,
    @Json(name = "photo_urls") val photoUrls: List<String>?,
    @Json(name = "rating") val rating: Double?,
    @Json(name = "state") val state: String,
    @Json(name = "storage_type") val storageType: String,
    @Json(name = "summary") val summary: String?,
    @Json(name = "user") val user: SearchResultUser,
    @Json(name = "user_id") val userId: Int,
    @Json(name = "width") val width: Int,
    @Json(name = "distance") val distanceMiles: Float?,
) {

    /**
     * Because it is declared in the class body, neither lazy view takes part in equals, hashCode
     * or copy, and a copied instance builds its own.
     */
    val metadataItems: List<ListingMetadataItem> by lazy {
        // Each item gets the key and value of its entry plus this listing's id. The order follows
        // searchResultMetadata, and an empty list gives an empty result.
        searchResultMetadata.map { ListingMetadataItem(it.key, id, it.value) }
    }

    /**
     * Built once on first access and then reused. Fields that search results do not carry are set
     * to null.
     */
    val listingLite: Listing by lazy {
        // storageType is passed as storageTypeLabel, while distanceMiles and the metadata are not
        // carried into Listing at all.
        Listing(
            createdAt = createdAt,
            id = id,
            userId = userId,
            monthlyPrice = monthlyPrice,
            storageTypeLabel = storageType,
            listingName = null,
            canStoreVehicle = canStoreVehicle,
            canStoreItems = canStoreItems,
            summary = summary,
            length = length,
            width = width,
            address = null,
            street1 = null,
            street2 = null,
            city = city,
            state = state,
            postalCode = null,
            latitude = latitude,
            longitude = longitude,
            preferredPhotoId = null,
            preferredPhotoUrl = null,
            statusString = null,
            photoUrls = photoUrls,
            photos = null,
            rating = rating,
            fees = fees,
            adjustedFees = adjustedFees,
            accessType = null,
            basicDetails = null,
            addressType = null
        )
    }
}
