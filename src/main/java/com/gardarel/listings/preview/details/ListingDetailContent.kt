/*
 * Wraps the listing screen as a no-argument composable function object. When invoked, it passes
 * the captured fragment, items, footer data and sheet-state callback to
 * ListingDetailFragment.ListingScreen, so the screen can go wherever a composable lambda is
 * expected.
 */
package com.gardarel.listings.preview.details

import androidx.compose.runtime.Composable
import app.listingdetail.FooterData

internal class ListingDetailContent(
    private val fragment: ListingDetailFragment,
    private val itemsState: List<ListingDetailItem>,
    private val listingDetailFooterData: FooterData,
    private val onEvent: (ListingDetailFragment.SheetState) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ListingDetailFragment.ListingScreen(fragment, itemsState, listingDetailFooterData, onEvent)
    }
}
