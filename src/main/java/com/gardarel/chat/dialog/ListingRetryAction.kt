/*
 * Opens the detail page for a non-null listing by posting its id. It does nothing when that
 * listing is deactivated.
 */
package com.gardarel.chat.dialog

import com.gardarel.models.Listing

class ListingRetryAction(
    private val listingDetail: Listing,
    private val presenter: ChatDialogPresenter
) : () -> Unit {
    override fun invoke() {
        if (listingDetail.isDeactivated.not()) {
            presenter.launchListingDetailPage.value = listingDetail.id
        }
    }
}
