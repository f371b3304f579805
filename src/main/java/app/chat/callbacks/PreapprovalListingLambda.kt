/*
 * Callback that, when run, has the dialog presenter show a revoke-preapproval dialog for one
 * preapproval and listing.
 */
package app.chat.callbacks

import com.gardarel.chat.dialog.DialogState
import com.gardarel.chat.dialog.DialogStateLoader
import com.gardarel.models.Listing
import com.gardarel.models.Preapproval

class PreapprovalListingLambda : (() -> Unit) {
    constructor(presenter: DialogStateLoader, preapproval: Preapproval, listing: Listing) {
        this.presenter = presenter
        this.preapproval = preapproval
        this.listing = listing
    }

    override fun invoke() {
        // Both ids are read at invoke time and handed to LaunchCoroutineLambda, while
        // ResetSignalLambda gets only the loader. Setting dialogState is the whole effect of this
        // call.
        val preapprovalId = preapproval.id
        val listingId = listing.id
        presenter.presenter.dialogState.value =
            DialogState.RevokePreapprovalDialog(
                ResetSignalLambda(presenter),
                LaunchCoroutineLambda(presenter, preapprovalId, listingId)
            )
    }

    val presenter: DialogStateLoader

    val preapproval: Preapproval

    val listing: Listing
}
