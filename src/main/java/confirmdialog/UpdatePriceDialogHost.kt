package confirmdialog

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.selection.ComposeBottomSheetDialogFragment
import app.ui.theme.ContentContainer

class UpdatePriceDialogHost(val onUpdatePriceClicked: (() -> Unit)? = null) : ComposeBottomSheetDialogFragment() {
    @Composable
    override fun content() {
        ContentContainer {
            // onUpdatePriceClicked is forwarded as given. The dismiss action is remembered per
            // host, so recompositions reuse it.
            onUpdatePriceClicked?.let {
                PriceUpdateDialog(
                    it,
                    remember(this) { UpdatePriceDismissAction(this) }
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system, the sheet has no callback (it is not kept), so it is
        // dismissed; a dialog must still be returned.
        if (onUpdatePriceClicked == null) dismiss()
        return super.onCreateDialog(savedInstanceState)
    }
}
