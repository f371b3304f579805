package com.gardarel.models

/**
 * The first item whose key is [key]'s parameter value, or null when the list has none.
 */
fun List<ListingMetadataItem>.findForKey(key: ListingMetadataKey): ListingMetadataItem? =
    firstOrNull { it.key == key.paramValue }
