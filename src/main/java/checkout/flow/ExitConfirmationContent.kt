package checkout.flow

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.selection.ComposeBottomSheetDialogFragment
import app.ui.theme.ContentContainer

class ExitConfirmationContent(
    private val onDismiss: (() -> Unit)? = null,
    private val onConfirm: (() -> Unit)? = null
) : ComposeBottomSheetDialogFragment() {

    @Composable
    override fun Content() {
        ContentContainer {
            ExitDialogContent(
                onDismiss = onDismiss ?: {},
                onConfirm = onConfirm ?: {},
                onDismissRequest = this::dismiss
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system, the sheet has no callbacks (they are not kept), so it is
        // dismissed; a dialog must still be returned.
        if (onConfirm == null) dismiss()
        return super.onCreateDialog(savedInstanceState)
    }
}
