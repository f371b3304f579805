/*
 * Opens the detail screen of the listing with the given id by emitting an action on the view
 * model's stream, and does so only for a renter session; for any other role nothing happens.
 */
package app.listingdetail

import com.gardarel.listings.preview.details.ListingPreviewAction
import com.gardarel.listings.preview.details.ListingPreviewViewModel
import com.gardarel.models.UserRole

internal class ItemSelectedLambda(val presenter: ListingPreviewViewModel): (Int) -> Unit {
    override fun invoke(listingId: Int) {
        val role = presenter.sessionProvider.getActiveUserRole()
        if (role == UserRole.Renter.instance) {
            presenter.actions.emit(ListingPreviewAction.OpenOtherListingDetailScreen(listingId))
        }
    }
}
