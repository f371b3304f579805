/*
 * Typed lookups over listing metadata items: each takes the first item with a matching key and
 * parses its string value, giving null when the item is absent or the value won't parse.
 */
package com.gardarel.models

fun List<ListingMetadataItem>.findMetadataItem(key: ListingFieldKey) : ListingMetadataItem? {
    return this.firstOrNull { it.key == key.value}
}

/**
 * Example: "12" gives 12, while "0", "-3", "12.5" or a missing item give null.
 */
fun List<ListingMetadataItem>.positiveHeight() : Int? {
    val metaHeightStr = findMetadataItem(ListingFieldKey.HeightKey.instance)?.value
    metaHeightStr?.toIntOrNull()?.let {
        return if (it > 0) it else null
    }
    return null
}

fun List<ListingMetadataItem>.otherStorageType() : String? {
    return this.firstOrNull { it.key == "other_storage_type" }?.value
}

fun List<ListingMetadataItem>.qualityScore() : Float? {
    return findMetadataItem(ListingFieldKey.QualityScoreKey.instance)?.value?.toFloatOrNull()
}

fun List<ListingMetadataItem>.quickMoveIn() : Boolean? {
    return findMetadataItem(ListingFieldKey.QuickMoveInKey.instance)?.value?.toBoolean()
}

/**
 * Unlike quickMoveIn, a missing item counts as false here, never null.
 */
fun List<ListingMetadataItem>.firstMonthDiscount() : Boolean {
    return findMetadataItem(ListingFieldKey.FirstMonthDiscountKey.instance)?.value?.toBoolean() ?: false
}
