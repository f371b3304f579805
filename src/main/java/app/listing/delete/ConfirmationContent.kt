/*
 * Shows a bottom sheet for a deactivate-or-delete prompt. It renders showOptions with the prompt
 * event inside ContentContainer and passes a callback that closes the sheet through dismiss().
 */
package app.listing.delete

import androidx.compose.runtime.Composable
import app.listing.VariationsAction
import app.selection.ComposeBottomSheetDialogFragment
import app.ui.theme.ContentContainer

class ConfirmationContent(
    private val eventData: VariationsAction.PromptDeactivateOrDelete
) : ComposeBottomSheetDialogFragment() {

    @Composable
    override fun content() {
        ContentContainer {
            showOptions(eventData) {
                dismiss()
            }
        }
    }
}
