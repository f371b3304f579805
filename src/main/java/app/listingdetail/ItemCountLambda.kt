/*
 * Item handler that opens another listing's detail screen by emitting an action with the given
 * listing id, but only when the active session user is a renter; other roles do nothing.
 */
package app.listingdetail

import com.gardarel.listings.preview.details.ListingPreviewAction
import com.gardarel.listings.preview.details.ListingPreviewViewModel
import com.gardarel.models.UserRole

internal class ItemCountLambda(val presenter: ListingPreviewViewModel): (Int) -> Unit {
    override fun invoke(listingId: Int) {
        val role = presenter.sessionProvider.getActiveUserRole()
        if (role == UserRole.Renter.instance) {
            presenter.actions.emit(ListingPreviewAction.OpenOtherListingDetailScreen(listingId))
        }
    }
}
