/*
 * Turns a list of tab items into Epoxy rows, one model per item, and routes each row's clicks to
 * the delegate with that item's listing or draft. Callers hand it data, and a null list yields no
 * rows.
 */
package com.gardarel.listings.tab

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.listings.R
import com.gardarel.utils.exhaustive
import com.gardarel.utils.ui.epoxy.EmptyStateEpoxyModel
import com.gardarel.utils.ui.epoxy.SectionTitleEpoxyModel

class ListingTabController(
    val resources: Resources, private val clickDelegate: ListingTabClickDelegate
) : TypedEpoxyController<List<ListingTabItem>>() {

    /**
     * Draft rows get the default full corners and a visible footer, since only the title, cover
     * and the two callbacks are passed.
     */
    override fun buildModels(data: List<ListingTabItem>?) {
        // Items are added in list order, so the list's order is the screen's order.
        data?.forEach { item ->
            when (item) {
                is ListingTabItem.ListingRowItem -> {
                    // String resources are resolved here, so items carry only resource ids, and
                    // the footer text stays null when no footer text id is given.
                    ListingTabRowEpoxyModel(
                        item.title,
                        item.showPendingNotification,
                        resources.getString(item.statusTextRes),
                        item.coverImageUrl,
                        item.footerIconRes,
                        item.footerTextRes?.let { resources.getString(it) },
                        item.footerColorRes,
                        item.address,
                        item.showAddress,
                        { clickDelegate.onListingClicked(item.reservationListing) },
                        { clickDelegate.onFooterClicked(item.reservationListing) },
                        item.cornerConfiguration,
                    )
                        .id(item.reservationListing.listing.id)
                        .addTo(this)
                }
                is ListingTabItem.LocalDraftListingRowItem ->
                    ListingDraftRowEpoxyModel(
                        item.title,
                        item.coverImageUrl,
                        { clickDelegate.onDraftClicked(item.listingDraft.id) },
                        { clickDelegate.onDeleteDraftClicked(item.listingDraft.id) })
                        .id(item.listingDraft.id)
                        .addTo(this)
                is ListingTabItem.SectionHeader ->
                    SectionTitleEpoxyModel(resources.getString(item.titleRes))
                        .id(item.titleRes)
                        .addTo(this)
                // EmptyState is a single object, so it is matched by value, and its fixed id keeps
                // one empty row stable across rebuilds.
                ListingTabItem.EmptyState ->
                    EmptyStateEpoxyModel(
                        R.string.your_listing_will_show_up_here,
                        R.drawable.house_empty_state,
                        R.string.create_a_listing,
                        { clickDelegate.onEmptyStateActionButtonClicked() }
                    ).id("empty")
                        .addTo(this)
            }.exhaustive
        }
    }
}
