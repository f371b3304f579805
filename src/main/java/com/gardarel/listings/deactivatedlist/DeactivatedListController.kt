/*
 * Turns DeactivatedListItem values into Epoxy models. Data rows become click-forwarding listing
 * models keyed by listing id, and EmptyState becomes one empty-state model.
 */
package com.gardarel.listings.deactivatedlist

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.listings.R
import com.gardarel.utils.ui.epoxy.EmptyStateEpoxyModel

class DeactivatedListController(private val clickDelegate: DeactivatedListClickDelegate) : TypedEpoxyController<List<DeactivatedListItem>>() {
  override fun buildModels(data: List<DeactivatedListItem>?) {
    // A null list builds no models.
    if (data == null) return
    for (item in data) {
      when (item) {
        is DeactivatedListItem.DeactivatedListDataRow -> {
          DeactivatedListingEpoxyModel(
            item.listing,
            item.title,
            item.status,
            item.photoUrl,
          ) {
            clickDelegate.onListingClicked(it)
          }.id(item.listing.id).addTo(this)
        }
        DeactivatedListItem.EmptyState -> EmptyStateEpoxyModel(
          R.string.deactivatedListingsEmptyState,
          R.drawable.il_trash,
          null,
          null
        ).id("empty").addTo(this)
      }
    }
  }
}
