/*
 * Holds the single ListingVariation found under the "variation" key of a JSON response.
 */
package com.gardarel.repositories.network.listing

import com.gardarel.models.ListingVariation
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListingAssociatedVariationResponse(
    val variation: ListingVariation
)
