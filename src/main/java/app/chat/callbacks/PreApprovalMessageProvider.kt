/*
 * Builds a pre-approve dialog for a listing and a renter who may be null, and sets it as the
 * presenter's dialog state. The dialog holds two formatted resource strings, plus a
 * ClearSignalLambda and a LaunchListingLambda. Both lambdas are bound to the same loader, and the
 * second also gets the position and listing.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.DialogState
import com.gardarel.chat.dialog.DialogStateLoader
import com.gardarel.js.R
import com.gardarel.models.Listing
import com.gardarel.repositories.network.chat.ConversationUser

class PreApprovalMessageProvider(
    private val dialog: DialogStateLoader,
    private val listing: Listing,
    private val user: ConversationUser?,
    private val position: Int,
) : () -> Unit {
    override fun invoke() {
        val loader = dialog
        val selected = listing
        val renter = user
        val resources = dialog.resources
        // The renter's first name falls back to a generic renter string in each of its three uses.
        // A null listing name falls back to a generic space string, so the dialog always has text.
        loader.presenter.dialogState.value =
            DialogState.PreapproveDialog(
                resources.getString(
                    R.string.pre_approve_x_to_rent_your_x,
                    renter?.firstName ?: resources.getString(R.string.this_renter),
                    selected.listingName ?: resources.getString(R.string.space),
                ),
                resources.getString(
                    R.string.after_x_reserves_your_space,
                    renter?.firstName ?: resources.getString(R.string.this_renter),
                    renter?.firstName ?: resources.getString(R.string.this_renter),
                ),
                ClearSignalLambda(loader),
                LaunchListingLambda(loader, position, selected),
            )
    }
}
