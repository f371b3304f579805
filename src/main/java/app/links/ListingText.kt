/*
 * Builds short display strings for listings: size-and-storage labels, footprint dimensions,
 * distances in miles and comma-joined locations. Both label extensions feed formatSizeLabel, which
 * relies on formatDimensions and resolveStorageType.
 */
package app.links

import android.content.res.Resources
import java.util.Locale
import com.gardarel.js.R
import com.gardarel.models.Listing
import com.gardarel.models.ListingFieldKey
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.ListingVariation
import com.gardarel.models.findMetadataItem
import com.gardarel.models.otherStorageType

fun ListingVariation.variationLabel(): String =
    formatSizeLabel(length, width, storageType, listingMetadata?.otherStorageType())

/**
 * The free-text storage type comes from the metadata item under OtherStorageTypeKey, and it is
 * used only when storageTypeLabel is "Other".
 */
fun Listing.listingLabel(listingMetadata: List<ListingMetadataItem>? = null): String =
    formatSizeLabel(
        length,
        width,
        storageTypeLabel,
        listingMetadata?.findMetadataItem(ListingFieldKey.OtherStorageTypeKey.instance)?.value,
    )

fun formatSizeLabel(
    length: Int?,
    width: Int?,
    storageType: String?,
    otherStorageType: String?,
): String {
    // Worked example: ("Other", "Garage") gives "Garage", and (null, "Garage") gives "Other"
    // because the detail is ignored unless the type equals "Other".
    val storageLabel = storageType.resolveStorageType(otherStorageType)
    // Height is passed as null, so labels show only length by width. If either value is null the
    // size text is empty and trim() removes the leading space, so (null, 15, "Locker", null) gives
    // "Locker".
    val sizeText = formatDimensions(length, width, null) ?: ""
    return "$sizeText $storageLabel".trim()
}

fun formatDimensions(
    length: Int?,
    width: Int?,
    height: Int?
): String? {
    // The result has three parts only when all three values are present, and two parts when height
    // is missing. It is null if length or width is missing.
    return if (length != null && width != null && height != null) {
        "$length′×$width′×$height′"
    } else if (length != null && width != null) {
        "$length′×$width′"
    } else {
        null
    }
}

fun String?.resolveStorageType(otherStorageType: String?): String {
    val detail = otherStorageType?.takeIf { this == "Other" } ?: this
    return detail ?: "Other"
}

/**
 * Formats a distance as "X mi" with one decimal place, showing at least 0.1 and dropping a trailing ".0".
 */
fun formatMiles(resources: Resources, miles: Float): String {
    // The value is clamped from below, so 0.04 or any negative distance shows as 0.1. Locale.US
    // keeps "." as the decimal mark so removeSuffix can match: 3.0 becomes "3" and 2.46 becomes
    // "2.5".
    val truncated = maxOf(miles, 0.1f)
    val formatted = "%.1f".format(Locale.US, truncated).removeSuffix(".0")
    return resources.getString(R.string.X_mi, formatted)
}

/**
 * Order is fixed as state, city, neighborhood, region, country. Null and blank parts are dropped,
 * so all-missing input yields an empty string.
 */
fun joinNonBlank(state: String?, city: String?, neighborhood: String?, region: String?, country: String?): String {
    return listOfNotNull(state, city, neighborhood, region, country)
        .filterNot { it.isBlank() }
        .joinToString(", ")
}
