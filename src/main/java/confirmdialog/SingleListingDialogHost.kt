/*
 * A bottom-sheet fragment that shows the single-listing info sheet inside ContentContainer. The
 * sheet closes through a dismiss action bound to this fragment.
 */
package confirmdialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.selection.ComposeBottomSheetDialogFragment
import app.ui.theme.ContentContainer

class SingleListingDialogHost : ComposeBottomSheetDialogFragment() {
    @Composable
    override fun content() {
        ContentContainer {
            singleListingDialog(
                dismiss = remember(this) { SingleListingDismissAction(this@SingleListingDialogHost) }
            )
        }
    }
}
