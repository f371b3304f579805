/*
 * Builds LazyList content with one item per ListingDetailItem. The key is null, so Compose keys
 * items by position. ItemLookup supplies content types and ListItemContent draws each row with the
 * fragment, photo-click and sheet-state callbacks.
 */
package com.gardarel.listings.preview.details

import androidx.compose.foundation.lazy.LazyListScope
import app.listingdetail.ItemLookup
import app.listingdetail.ListItemContent
import app.listingdetail.NullLambda

internal class ListingDetailLazyContent(
    private val items: List<ListingDetailItem>,
    private val fragment: ListingDetailFragment,
    private val onPhotoClick: () -> Unit,
    private val onEvent: (ListingDetailFragment.SheetState) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(item: LazyListScope) {
        item.items(items.size, null, ItemLookup(items, NullLambda), ListItemContent(items, fragment, onPhotoClick, onEvent))
    }
}
