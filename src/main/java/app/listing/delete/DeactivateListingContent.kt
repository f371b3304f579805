/*
 * Bottom sheet that shows the deactivation-reason form inside ContentContainer. The form gets a
 * DeactivateDismiss bound to this sheet, so closing or submitting it dismisses the sheet.
 */
package app.listing.delete

import androidx.compose.runtime.Composable
import app.listing.VariationsAction
import app.selection.ComposeBottomSheetDialogFragment
import app.ui.theme.ContentContainer

class DeactivateListingContent(val eventData: VariationsAction.PromptDeactivationReason) : ComposeBottomSheetDialogFragment() {

    @Composable
    override fun content() {
        ContentContainer {
            showDeactivateDialog(eventData, DeactivateDismiss(this))
        }
    }
}
