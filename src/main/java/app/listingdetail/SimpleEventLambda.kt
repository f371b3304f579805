/*
 * Emits the ShowDivider action on the view model's action stream when invoked, with no other
 * effect.
 */
package app.listingdetail

import com.gardarel.listings.preview.details.ListingPreviewAction
import com.gardarel.listings.preview.details.ListingPreviewViewModel

internal class SimpleEventLambda(val presenter: ListingPreviewViewModel) : () -> Unit {
    override fun invoke() {
        presenter.actions.emit(ListingPreviewAction.ShowDivider)
    }
}
