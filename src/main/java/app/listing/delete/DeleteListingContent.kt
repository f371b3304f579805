/*
 * Bottom sheet that hosts DeleteListingsDialog inside ContentContainer. The dialog gets a
 * DeleteDismiss bound to this sheet so it can close the sheet itself.
 */
package app.listing.delete

import androidx.compose.runtime.Composable
import app.listing.VariationsAction
import app.selection.ComposeBottomSheetDialogFragment
import app.ui.theme.ContentContainer

class DeleteListingContent(val eventData: VariationsAction.PromptDeletionReason) : ComposeBottomSheetDialogFragment() {

    @Composable
    override fun content() {
        ContentContainer {
            DeleteListingsDialog(eventData, DeleteDismiss(this))
        }
    }
}
