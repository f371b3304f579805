/*
 * Holds a user's search filter choices, derives from them the store and exposure flags, a count of
 * active filter groups and the nullable values sent as filters, and carries them across Android
 * parcels. The flags at class level are computed once at construction from vehicleExposures and
 * canStoreItems, and the getters and activeFilterCount branch on them. Parceling writes every
 * field in constructor order through private helpers that put a presence int before each nullable
 * value, and createFromParcel must read in that same order.
 */
package app.models

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashSet

data class SearchFilterDataBundle(
  val vehicleExposures: Set<String>? = null,
  val canStoreItems: Boolean? = null,
  val maxDistance: Int? = null,
  val minSize: Int? = null,
  val maxSize: Int? = null,
  val minPrice: Int? = null,
  val maxPrice: Int? = null,
  val minWidth: Int? = null,
  val minLength: Int? = null,
  val sortBy: String? = null,
  val sortDirection: String? = null,
  val features: Set<String>? = null,
  val hasFirstMonthDiscount: Boolean? = null,
  val maxNumberOfResults: Int? = null
) : Parcelable {

  val hasExposures = !vehicleExposures.isNullOrEmpty()
  val storeItemsEnabled = canStoreItems == true
  /**
   * These three cases do not cover store-only (store enabled, no exposures), which falls to the
   * else branch of the getters below.
   */
  val exposuresOnly = hasExposures && !storeItemsEnabled
  val noExposures = !hasExposures && !storeItemsEnabled
  val exposuresAndStore = hasExposures && storeItemsEnabled



  /**
   * Number of Filters that have values
   */
  val activeFilterCount: Int by lazy {
    // Each filter group adds at most one, so sortBy plus both minPrice and maxPrice gives 2, not
    // 3.
    var count = 0

    // General section
    if (storeItemsEnabled || hasExposures) count++

    // Sort, distance and price
    if (sortBy != null) count++
    if (maxDistance != null) count++
    if (minPrice != null || maxPrice != null) count++

    // Vehicle features section: sizes count unless only exposures are set, width and length only then
    val exposureFeaturesSelected = (if (exposuresOnly) null else minSize) != null ||
      (if (exposuresOnly) null else maxSize) != null ||
      (if (exposuresOnly) minLength else null) != null ||
      (if (exposuresOnly) minWidth else null) != null
    // With only exposures set, minSize 10 alone is not counted but minLength 20 is; with store
    // enabled, minSize counts and minLength is ignored.
    if (exposureFeaturesSelected) {
      count++
    }
    if (!features.isNullOrEmpty()) count++
    if (hasFirstMonthDiscount == true) count++

    count
  }

  fun getStoreItemsFilter(): Boolean? {
    return when {
      noExposures -> null
      // Store-only returns true through else, exposures-only returns false, and both set gives
      // true unless the set equals ListingStatuses.outdoorTypes, then null.
      exposuresAndStore -> if (vehicleExposures != ListingStatuses.outdoorTypes) true else null
      else -> storeItemsEnabled
    }
  }

  fun getExposuresFilter(): Boolean? {
    return when {
      noExposures -> null
      // Mirrors getStoreItemsFilter: exposures-only gives true and store-only gives false.
      exposuresAndStore -> if (vehicleExposures != ListingStatuses.outdoorTypes) true else null
      else -> hasExposures
    }
  }

  fun getFirstMonthDiscount(): Boolean? {
    return if (hasFirstMonthDiscount == true) true else null
  }

  /**
   * The list follows the set's iteration order; an empty set or one equal to
   * ListingStatuses.outdoorTypes gives null.
   */
  fun getVehicleExposuresList() = if (vehicleExposures.isNullOrEmpty() || vehicleExposures == ListingStatuses.outdoorTypes) null else vehicleExposures.toList()

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SearchFilterDataBundle> = object : Parcelable.Creator<SearchFilterDataBundle> {
      override fun createFromParcel(parcel: Parcel): SearchFilterDataBundle {
        return SearchFilterDataBundle(
          vehicleExposures = parcel.readNullableStringSet(),
          canStoreItems = parcel.readNullableBoolean(),
          maxDistance = parcel.readNullableInt(),
          minSize = parcel.readNullableInt(),
          maxSize = parcel.readNullableInt(),
          minPrice = parcel.readNullableInt(),
          maxPrice = parcel.readNullableInt(),
          minWidth = parcel.readNullableInt(),
          minLength = parcel.readNullableInt(),
          sortBy = parcel.readString(),
          sortDirection = parcel.readString(),
          features = parcel.readNullableStringSet(),
          hasFirstMonthDiscount = parcel.readNullableBoolean(),
          maxNumberOfResults = parcel.readNullableInt()
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<SearchFilterDataBundle?>(size)
    }
  }

  /**
   * The write order here must match the read order in createFromParcel, or every later field is
   * read into the wrong slot.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeNullableStringSet(vehicleExposures)
    dest.writeNullableBoolean(canStoreItems)
    dest.writeNullableInt(maxDistance)
    dest.writeNullableInt(minSize)
    dest.writeNullableInt(maxSize)
    dest.writeNullableInt(minPrice)
    dest.writeNullableInt(maxPrice)
    dest.writeNullableInt(minWidth)
    dest.writeNullableInt(minLength)
    dest.writeString(sortBy)
    dest.writeString(sortDirection)
    dest.writeNullableStringSet(features)
    dest.writeNullableBoolean(hasFirstMonthDiscount)
    dest.writeNullableInt(maxNumberOfResults)
  }

  override fun describeContents(): Int {
    return 0
  }
}

// Nullable values are written as a presence flag (0 or 1) followed by the value itself.

private fun Parcel.readNullableStringSet(): Set<String>? {
  if (readInt() == 0) return null
  val size = readInt()
  // LinkedHashSet keeps the written order, and repeated strings collapse, so the result can be
  // smaller than size.
  val set = LinkedHashSet<String?>(size)
  repeat(size) { set.add(readString()) }
  @Suppress("UNCHECKED_CAST")
  return set as Set<String>
}

private fun Parcel.writeNullableStringSet(value: Set<String>?) {
  if (value == null) {
    writeInt(0)
  } else {
    writeInt(1)
    writeInt(value.size)
    for (item in value) {
      writeString(item)
    }
  }
}

/**
 * A present value takes two ints, the flag 1 and then 1 for true or 0 for false.
 */
private fun Parcel.readNullableBoolean(): Boolean? = if (readInt() == 0) null else readInt() != 0

private fun Parcel.writeNullableBoolean(value: Boolean?) {
  if (value == null) {
    writeInt(0)
  } else {
    writeInt(1)
    writeInt(if (value) 1 else 0)
  }
}

/**
 * A null Int takes one int (0) and a present one takes two, so reads must use the matching helper.
 */
private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

private fun Parcel.writeNullableInt(value: Int?) {
  if (value == null) {
    writeInt(0)
  } else {
    writeInt(1)
    writeInt(value)
  }
}
