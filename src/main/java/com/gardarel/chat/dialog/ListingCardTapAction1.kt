/*
 * Card tap handler that posts the listing id to open its detail page. It ignores a null or
 * deactivated listing.
 */
package com.gardarel.chat.dialog

import com.gardarel.models.Listing

class ListingCardTapAction1(
    private val listing: Listing?,
    private val presenter: ChatDialogPresenter
) : () -> Unit {
    override fun invoke() {
        if (listing != null && !listing.isDeactivated) {
            presenter.launchListingDetailPage.value = listing.id
        }
    }
}
