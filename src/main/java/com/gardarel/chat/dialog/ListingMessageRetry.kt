/*
 * Retry callback that hands a listing URL message back to the presenter's listing-message retry
 * handler.
 */
package com.gardarel.chat.dialog

class ListingMessageRetry(
    private val presenter: ChatDialogPresenter
) : (ChatDialogItem.TextMessage.ListingUrlMessage) -> Unit {
    override fun invoke(listingUrlMessage: ChatDialogItem.TextMessage.ListingUrlMessage) =
        presenter.onListingMessageRetryClicked(listingUrlMessage)
}
