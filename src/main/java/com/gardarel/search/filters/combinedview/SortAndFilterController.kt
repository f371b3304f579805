/*
 * Builds an Epoxy list of sort and filter sections from a list of SortAndFilterGroup values. For
 * each group, buildModels adds a header, then the rows for that group's kind (only when it is
 * expanded), then a divider. Row callbacks write user edits back into the group objects. Sort and
 * distance clicks also ask the click delegate to rebind. Storage type options nest, and expanded
 * ones are walked recursively.
 */
package com.gardarel.search.filters.combinedview

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.search.R
import com.gardarel.utils.exhaustive
import com.gardarel.utils.ui.epoxy.HorizontalDividerEpoxyModel

class SortAndFilterController(
  val context: Context,
  private val clickDelegate: SortAndFilterClickDelegate
) : TypedEpoxyController<List<SortAndFilterGroup>>() {

  /**
   * Null data adds no models. Header ids are the group's index, so reordering groups changes their
   * ids.
   */
  override fun buildModels(data: List<SortAndFilterGroup>?) {
    data?.forEachIndexed { i, group ->
      ExpandableHeaderEpoxyModel(group.isExpanded(), group.getTitle(context), group, clickDelegate).id(i).addTo(this)
      addExpandedModels(group)
      // The divider's string id stays apart from the header's numeric id, e.g. index 2 gives
      // header 2 and divider "2 divider".
      HorizontalDividerEpoxyModel().id("$i divider").addTo(this)
    }
  }

  private fun addExpandedModels(group: SortAndFilterGroup) {
    // A collapsed group contributes only its header and divider.
    if (group.isExpanded()) {
      when (group) {
        is SortAndFilterGroup.SortBy -> {
          // A row shows as selected when it equals group.selected. A click updates the group
          // first, then asks the delegate to rebind storage types. Ids come from sort.title, so
          // equal titles share an id.
          group.sortOptions.forEach { sort ->
            SelectableTextEpoxyModel(sort.getTitle(context), group.selected == sort) { group.onClick(sort); clickDelegate.rebindStorageTypes() }
              .id(sort.title)
              .addTo(this)
          }
        }
        is SortAndFilterGroup.Distance -> {
          // Ids come from hashCode, so equal distances get the same id.
          group.distances.forEach { distance ->
            SelectableTextEpoxyModel(distance.getTitle(context), group.selected == distance) { group.onClick(distance); clickDelegate.rebindStorageDistances() }
              .id(distance.hashCode())
              .addTo(this)
          }
        }
        is SortAndFilterGroup.StorageType -> {
          recursivelyAddRows(group.storageTypes)
        }
        is SortAndFilterGroup.PriceRange -> {
          addPriceModel(group)
        }
        is SortAndFilterGroup.Size -> {
          addSizeModel(group)
        }
        is SortAndFilterGroup.Features -> {
          // Checkbox changes go straight to the option, with no rebind requested.
          group.featuresOptions.forEach { option ->
            CheckboxEpoxyModel(option.getTitle(context), option.enabled) { option.onRadioCheck(it) }
              .id(option.toString())
              .addTo(this)
          }
        }
      }.exhaustive
    }
  }

  private fun addSizeModel(group: SortAndFilterGroup.Size) {
    // Vehicle storage edits two minimums and offers a "don't know" action, while self storage
    // edits one listing size.
    when (group) {
      is SortAndFilterGroup.Size.VehicleStorageSize -> {
        VehicleStorageSizeEpoxyModel(
          group.minWidth,
          group.minLength,
          { group.minWidthChanged(it) },
          { group.minLengthChanged(it) },
          { clickDelegate.onClickDontKnow() }
        ).id("vehicleStorageSize").addTo(this)
      }

      is SortAndFilterGroup.Size.SelfStorageSize -> {
        SelfStorageSizeEpoxyModel(group.listingSize, { group.listingSizeChanged(it) })
          .id("selfStorageSize")
          .addTo(this)
      }
    }
  }

  private fun addPriceModel(group: SortAndFilterGroup.PriceRange) {
    // Both fields use the money icon, and each edit is passed back to the group.
    MinMaxThresholdEpoxyModel(
      group.min,
      group.max,
      { group.minPriceChanged(it) },
      { group.maxPriceChanged(it) },
      R.string.min_colon,
      R.string.max_colon,
      R.drawable.ic_money,
      R.drawable.ic_money
    ).id("price").addTo(this)
  }

  // Adds a row per option, descending into the sub-options of expanded ones.
  private fun recursivelyAddRows(storageTypes: List<StorageTypeOption>) {
    storageTypes.forEach { option ->
      StorageTypeEpoxyModel(option, clickDelegate).id(option.toString()).addTo(this)
      // Sub-options are added right after their parent, giving depth-first order.
      if (option.expanded) {
        recursivelyAddRows(option.subList)
      }
    }
  }
}
