/*
 * Holds the metadata for a new listing as one immutable value: a set of feature types, a
 * first-month discount flag, access schedule settings, and an optional height, quick move-in flag
 * and welcome message.
 */
package com.gardarel.repositories.network.listing

import com.gardarel.models.ListingAccessApptRequirement
import com.gardarel.models.ListingAccessFrequency
import com.gardarel.models.ListingAccessHours
import com.gardarel.models.ListingFeatureType

/**
 * Equality compares all eight fields, and features is a Set, so duplicate feature types collapse.
 */
data class NewListingMetadataGroup(
        val features: Set<ListingFeatureType>,
        val firstMonthDiscount: Boolean,
        val height: Int?,
        val accessHours: ListingAccessHours,
        val accessFrequency: ListingAccessFrequency,
        val accessApptRequirement: ListingAccessApptRequirement,
        val enableQuickMoveIn: Boolean?,
        val welcomeMessage: String?
)
