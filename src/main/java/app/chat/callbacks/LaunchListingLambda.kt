/*
 * Starts a PreapprovalPoller for the listing's id, with index as offerId, in the presenter's
 * viewModelScope, so it stops when that view model is cleared; invoke returns without waiting.
 */
package app.chat.callbacks

import androidx.lifecycle.viewModelScope
import com.gardarel.chat.dialog.DialogStateLoader
import com.gardarel.chat.dialog.PreapprovalPoller
import com.gardarel.models.Listing
import kotlinx.coroutines.launch

class LaunchListingLambda(
    private val owner: DialogStateLoader,
    private val index: Int,
    private val listing: Listing
) : () -> Unit {
    override fun invoke() {
        owner.presenter.viewModelScope.launch {
            PreapprovalPoller(owner, listingId = listing.id, offerId = index)()
        }
    }
}
