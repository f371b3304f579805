package com.gardarel.models

/**
 * Listing metadata flags read by the listing detail screen. Only "true" in any letter case counts;
 * a missing key gives false (null for [allowsHostQuestions]).
 */
fun isPriceHidden(metadataItems: List<ListingMetadataItem>): Boolean =
    metadataItems.firstOrNull { it.key == "price_hidden" }?.value.toBoolean()

fun isPremiumListing(metadataItems: List<ListingMetadataItem>): Boolean =
    metadataItems.firstOrNull { it.key == "premium" }?.value.toBoolean()

fun allowsHostQuestions(metadataItems: List<ListingMetadataItem>): Boolean? =
    metadataItems.firstOrNull { it.key == "allow_host_questions" }?.value?.toBoolean()

/**
 * The number of features named in the comma-separated "features" value, e.g. "gated,fenced" gives 2.
 */
fun getSummaryBadgeCount(metadataItems: List<ListingMetadataItem>): Int =
    metadataItems.findMetadataItem(ListingFieldKey.FeaturesKey.instance)?.value
        ?.split(",")?.count { it.isNotBlank() } ?: 0
