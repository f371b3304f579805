/*
 * Turns a list of search result items into Epoxy models, one card per listing or a single
 * empty-state view, and reports card taps back to the delegate it was built with. The list comes
 * in through setData, and each call rebuilds the models from scratch.
 */
package com.gardarel.search

import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.utils.exhaustive
import com.gardarel.utils.ui.epoxy.EmptyStateEpoxyModel

class SearchResultsController(
    private val searchResultsDelegate: SearchResultsDelegate
) : TypedEpoxyController<List<SearchResultsListItem>>() {
    override fun buildModels(data: List<SearchResultsListItem>?) {
        // A null list builds no models. Each listing model is keyed by its listingId and the empty
        // state by the fixed key "empty", so Epoxy can match and diff models across rebuilds.
        data?.forEach { item ->
            when (item) {
                is SearchResultsListItem.SearchResultsItem -> SearchResultEpoxyModel(item) { listingId ->
                    searchResultsDelegate.searchItemSelected(
                        listingId, item.listingIndex)
                }
                    .id(item.listingId)
                    .addTo(this)
                SearchResultsListItem.EmptyStateItem -> EmptyStateEpoxyModel(
                    R.string.noResults,
                    R.drawable.rental_box,
                    null,
                    null
                )
                    .id("empty")
                    .addTo(this)
            }.exhaustive
        }
    }
}
