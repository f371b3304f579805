/*
 * Emits a phone-dialer action carrying the dialable inbound number read from the view model's
 * string resources, for the screen to act on.
 */
package app.listingdetail

import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingPreviewAction
import com.gardarel.listings.preview.details.ListingPreviewViewModel

internal class PhoneDialLambda(val presenter: ListingPreviewViewModel) : () -> Unit {
    override fun invoke() {
        presenter.actions.emit(ListingPreviewAction.InitiatePhoneDialer(presenter.resources.getString(R.string.listing_detail_inbound_phone_dialable)))
    }
}
