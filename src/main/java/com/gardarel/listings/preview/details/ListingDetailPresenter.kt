/*
 * Marks three feature names as access-related and sets REVIEW_THRESHOLD to 3.
 */
package com.gardarel.listings.preview.details

import com.gardarel.models.ListingFeatureType

internal fun ListingFeatureType.isAccessRelatedFeature() =
    name in listOf("private_entrance", "private_space", "no_stairs")
const val REVIEW_THRESHOLD = 3
