/*
 * Holds one storage type read from JSON with Moshi: label, indoor flag, default size, attribute
 * combinations and an optional icon URL. Equality, hashing and ordering go by label alone, so
 * types with the same label but other differing fields count as equal. Each derived flag scans
 * attributeCombinations for exposure or vehicle-storage values.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ListingStorageType(
        val name: String,
        val label: String,
        val indoor: Boolean,
        @Json(name = DEFAULT_SIZE) val defaultSize: Int,
        @Json(name = ATTRIBUTE_COMBINATIONS) val attributeCombinations: List<AttributeCombination> = listOf(),
        @Json(name = ICON_URL) val iconUrl: String? = null
) : Serializable, Comparable<ListingStorageType> {

    /**
     * Needs both exposures among the combinations: [outdoor_covered, outdoor_uncovered] gives
     * true, while [outdoor_covered, outdoor_covered] gives false.
     */
    private val isMixed: Boolean get() = attributeCombinations.any { it.exposure == OUTDOOR_COVERED } && attributeCombinations.any { it.exposure == OUTDOOR_UNCOVERED }

    private val isMixedFlagged: Boolean get() = attributeCombinations.any { it.canStoreVehicle } && attributeCombinations.any { it.canStoreVehicle }

    private val hasFlaggedAttribute: Boolean get() = attributeCombinations.any {it.canStoreVehicle }

    val hasLazyFlaggedAttribute: Boolean get() = attributeCombinations.any {it.cannotStoreVehicle }

    private val isOutdoorCovered: Boolean get() = attributeCombinations.any { it.exposure == OUTDOOR_COVERED }

    private val isOutdoorUncovered: Boolean get() = attributeCombinations.any { it.exposure == OUTDOOR_UNCOVERED }

    private val isIndoor: Boolean get() = attributeCombinations.any { it.exposure == "indoor" }

    /**
     * True when some combination can store a vehicle and none is marked cannotStoreVehicle, so a
     * single such mark makes it false.
     */
    private val isOutdoorThatStoresVehicles: Boolean get() = !hasLazyFlaggedAttribute && hasFlaggedAttribute

    private val isOutdoorThatRestrictsVehicles: Boolean get() = hasLazyFlaggedAttribute && !hasFlaggedAttribute

    /**
     * Only "Other" is ordered, sorting after every other label, and all other pairs compare equal,
     * so a stable sort keeps their order and moves "Other" last.
     */
    override operator fun compareTo(other: ListingStorageType) = when {
        label == OTHER -> if (other.label == OTHER) 0 else 1
        other.label == OTHER -> -1
        else -> 0
    }

    /**
     * Hashing the label alone keeps this consistent with equals, so sets keep one entry per label.
     */
    override fun hashCode() = label.hashCode()

    override fun equals(other: Any?) = other is ListingStorageType && other.label == label

    companion object {
        private const val DEFAULT_SIZE = "default_size"
        private const val ATTRIBUTE_COMBINATIONS = "attribute_combinations"
        private const val OUTDOOR_COVERED = "outdoor_covered"
        private const val OUTDOOR_UNCOVERED = "outdoor_uncovered"
        private const val ICON_URL = "icon_url"
        private const val OTHER = "Other"
    }
}
