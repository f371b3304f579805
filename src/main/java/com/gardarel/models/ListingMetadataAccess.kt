package com.gardarel.models

/**
 * Readers of a listing's metadata rows: each takes the first row with its key and parses its value;
 * a missing row or an unknown value gives null.
 */
fun List<ListingMetadataItem>.getAccessHours(): ListingAccessHours? =
    findForKey(ListingMetadataKey.AccessHours)?.value?.let { ListingAccessHours.parse(it) }

fun List<ListingMetadataItem>.getAccessFrequency(): ListingAccessFrequency? =
    findForKey(ListingMetadataKey.AccessFrequency)?.value?.let { ListingAccessFrequency.parse(it) }

fun List<ListingMetadataItem>.getAccessApptRequirement(): ListingAccessApptRequirement? =
    findForKey(ListingMetadataKey.AccessApptRequired)?.value?.let { ListingAccessApptRequirement.parse(it) }

fun List<ListingMetadataItem>.getWelcomeMessage(): String? =
    findForKey(ListingMetadataKey.WelcomeMessage)?.value

/**
 * The features row holds the feature names joined by commas; the types with those names, in the
 * order of [types].
 */
fun List<ListingMetadataItem>.getFeaturesOrEmpty(types: List<ListingFeatureType>): List<ListingFeatureType> {
    val names = findForKey(ListingMetadataKey.Features)?.value?.split(",").orEmpty()
    return types.filter { it.paramValue in names }
}
