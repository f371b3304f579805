/*
 * Holds the chosen sort, price, size, storage type and distance filter groups for the combined
 * sort-and-filter screen, and turns them into what callers need: a display list, request
 * parameters and a count of active filters. Two size groups are kept side by side, and the mutable
 * sizeIsSelfStorage flag picks which one asList exposes. Callers attach one change listener
 * through setChangeListener, and deepCopy gives them an independent snapshot to edit.
 */
package com.gardarel.search.filters.combinedview

import com.gardarel.search.filters.ListingSize
import com.gardarel.utils.deepCopy
import java.io.Serializable

data class SortAndFilterGroupViewModel(
    val sortBy: SortAndFilterGroup.SortBy,
    val priceRange: SortAndFilterGroup.PriceRange,
    var selfStorageSize: SortAndFilterGroup.Size.SelfStorageSize,
    var vehicleStorageSize: SortAndFilterGroup.Size.VehicleStorageSize,
    val storageType: SortAndFilterGroup.StorageType,
    val storageDistance: SortAndFilterGroup.Distance,
) : Serializable {

  // Space and vehicle storage sizes are mutually exclusive in the UI; this picks the one shown.
  var sizeIsSelfStorage = true

  /**
   * Returns five groups in display order; the size slot holds only the group chosen by
   * sizeIsSelfStorage, so the other size group is left out.
   */
  fun asList(): List<SortAndFilterGroup> {
    return listOf(
      sortBy,
      priceRange,
      storageType,
      if (sizeIsSelfStorage) selfStorageSize else vehicleStorageSize,
      storageDistance,
    )
  }

  /**
   * Delegates to the shared deepCopy utility and asserts a non-null result, so a null from it
   * throws NullPointerException.
   */
  fun deepCopy(): SortAndFilterGroupViewModel {
    return deepCopy(this)!!
  }

  /**
   * Maps the selected sort to a field and direction pair, e.g. PriceDesc gives ("price", "desc");
   * Recommended gives null, so no sort parameter is sent.
   */
  fun getSortParam(): Pair<String, String>? {
    return when (sortBy.selected) {
      is SortOption.Recommended -> null
      is SortOption.PriceAsc -> "price" to "asc"
      is SortOption.PriceDesc -> "price" to "desc"
      is SortOption.Closest -> "distance" to "asc"
    }
  }

  /**
   * AnyDistance yields null and every other option yields a mile string, e.g. Within5Miles gives
   * "5mi".
   */
  fun getDistanceParam(): String? {
    return when (storageDistance.selected) {
      is DistanceOption.AnyDistance -> null
      is DistanceOption.Within1Mile -> "1mi"
      is DistanceOption.Within5Miles -> "5mi"
      is DistanceOption.Within10Miles -> "10mi"
      is DistanceOption.Within15Miles -> "15mi"
      is DistanceOption.Within20Miles -> "20mi"
    }
  }

  /**
   * Each non-default setting adds one, and both size groups are counted whatever sizeIsSelfStorage
   * says; e.g. PriceAsc with only a minimum price and a minWidth set gives 3.
   */
  fun activeFilters(): Int {
    var active = if (sortBy.selected !is SortOption.Recommended) 1 else 0
    if (priceRange.min != null || priceRange.max != null) {
      active++
    }
    if (selfStorageSize.listingSize !is ListingSize.AnySize) {
      active++
    }
    if (vehicleStorageSize.minWidth != null) {
      active++
    }
    if (vehicleStorageSize.minLength != null) {
      active++
    }
    if (storageDistance.selected !is DistanceOption.AnyDistance) {
      active++
    }
    // Storage types count as a filter once any of them is turned off
    if (storageType.storageTypes.any { !it.enabled }) {
      active++
    }
    return active
  }

  /**
   * The same listener is assigned to five groups; storageDistance is not given it.
   */
  fun setChangeListener(filterGroupChangeInterface: FilterGroupChangeInterface) {
    sortBy.onChangedListener = filterGroupChangeInterface
    priceRange.onChangedListener = filterGroupChangeInterface
    selfStorageSize.onChangedListener = filterGroupChangeInterface
    vehicleStorageSize.onChangedListener = filterGroupChangeInterface
    storageType.onChangedListener = filterGroupChangeInterface
  }
}
