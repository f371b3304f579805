/*
 * Turns the picker's flat item list into Epoxy models, one for each item in list order. A null
 * list builds nothing.
 */
package com.gardarel.chat.privador

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.js.R
import ui.epoxy.SpacerEpoxyModel

class PrivaDorController : TypedEpoxyController<List<PrivaDorItem>>() {
    override fun buildModels(data: List<PrivaDorItem>?) {
        data?.forEach { item ->
            when (item) {
                is PrivaDorItem.GroupTitle -> {
                    // The id is the title's hash, so a header keeps its identity across rebuilds
                    // as long as its title stays the same.
                    ListingAddressTitleEpoxyModel(item).id(item.title.hashCode()).addTo(this)
                }
                is PrivaDorItem.ListingDetailRow -> {
                    // Rows are keyed by listing id, so a card keeps its identity when its
                    // selection changes.
                    ListingDetailCardForPickEpoxyHolder(item).id(item.listing.id).addTo(this)
                }
                is PrivaDorItem.ListingDivider -> {
                    SpacerEpoxyModel(R.layout.listing_picker_listing_divider).id("divider${item.id}").addTo(this)
                }
                is PrivaDorItem.SectionDivider -> {
                    SpacerEpoxyModel(R.layout.listing_picker_section_divider).id("divider${item.id}").addTo(this)
                }
                is PrivaDorItem.EmptyStateItem -> {
                    // The empty state uses a fixed id and a static layout, with no data bound.
                    SpacerEpoxyModel(R.layout.listing_picker_empty_state).id("emptyState").addTo(this)
                }
            }
        }
    }
}
