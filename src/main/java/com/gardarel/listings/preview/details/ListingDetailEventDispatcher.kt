/*
 * A no-argument callback that reports SheetState.PrimaryState through onEvent every time it is
 * invoked.
 */
package com.gardarel.listings.preview.details

internal class ListingDetailEventDispatcher(
    private val onEvent: (ListingDetailFragment.SheetState) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(ListingDetailFragment.SheetState.PrimaryState)
    }
}
