/*
 * Hosts the delete-confirmation dialog in a bottom sheet. The dialog gets the prompt event and a
 * callback that closes this sheet through dismiss(), so the dialog itself never handles fragment
 * lifecycle.
 */
package app.listing.delete

import androidx.compose.runtime.Composable
import app.listing.VariationsAction
import app.selection.ComposeBottomSheetDialogFragment
import app.ui.theme.ContentContainer

class DeleteListingsContent(
    private val eventData: VariationsAction.PromptDeleteConfirmation
) : ComposeBottomSheetDialogFragment() {

    @Composable
    override fun content() {
        ContentContainer {
            DeleteListingsDialog(event = eventData) {
                dismiss()
            }
        }
    }
}
