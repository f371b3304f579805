/*
 * Row models for the variation edit list. Each row passes a key and a typeName up to the sealed
 * base. Most rows use their title as the key, so two rows with the same title share a key.
 * LoadingRowItem adds its index to the key to keep its rows apart.
 */
package com.gardarel.listings.variation

import app.listing2.PropertyKind

internal sealed class RentalDetailItem(val key: String, val typeName: String) {
  /**
   * The description is null when there is no value to show. maxLines defaults to 5. A null
   * editAction means the row offers no edit.
   */
  data class SimpleInfoItem(
    val title: String,
    val description: String?,
    val variousValues: Boolean,
    val note: String?,
    val isModified: Boolean,
    val maxLines: Int = 5,
    val field: PropertyKind,
    val leadingIcon: Int? = null,
    val showNew: Boolean = false,
    val editAction: (() -> Unit)?
  ) : RentalDetailItem(title, "SimpleInfoItem")

  data class PhotosListItem(
    val title: String,
    val variousValues: Boolean,
    val photos: List<String>?,
    val isModified: Boolean,
    val editAction: (() -> Unit)?
  ) : RentalDetailItem(title, "PhotosListItem") {
    /**
     * This is declared in the body, so it is left out of equals, hashCode, copy and toString, and
     * it is always Photos.
     */
    val field: PropertyKind = PropertyKind.Photos
  }

  data class SelectedListingLabelsItem(val title: String, val labels: List<String>) :
    RentalDetailItem(title, "SelectedListingLabelsItem")

  /**
   * totalCount is given separately, so it can differ from the size of cells. cells is null while
   * its source has no data.
   */
  data class GridListItem(
    val title: String,
    val cells: List<GridCellItem>?,
    val totalCount: Int,
    val variousValues: Boolean,
    val description: String?,
    val showLoading: Boolean,
    val isModified: Boolean,
    val showError: Boolean,
    val field: PropertyKind,
    val onRetryClickAction: () -> Unit,
    val editAction: (() -> Unit)?
  ) : RentalDetailItem(title, "CellGridListItemFor$title")

  /**
   * GridCellItem does not extend RentalDetailItem, so it is never a row on its own and only
   * appears inside GridListItem.cells.
   */
  data class GridCellItem(val iconUrl: String?, val label: String)

  /**
   * The key is fixed, so a list should hold at most one error row.
   */
  data class ErrorRowItem(val message: String, val retryAction: () -> Unit) :
    RentalDetailItem("ErrorRow", "ErrorRowItem")

  data class LoadingRowItem(val index: Int) :
    RentalDetailItem("LoadingRowItem$index", "LoadingRowItem")

  data class ValreBexNoticeItem(val onDismiss: () -> Unit, val onCheckItOut: () -> Unit) :
    RentalDetailItem("ValreBexNoticeItem", "ValreBexNoticeItem")
}
