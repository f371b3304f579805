package checkout.flow

import androidx.compose.runtime.Composable
import app.selection.ComposeBottomSheetDialogFragment
import app.ui.theme.ContentContainer

class ExitConfirmationContent(
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit
) : ComposeBottomSheetDialogFragment() {

    @Composable
    override fun Content() {
        ContentContainer {
            ExitDialogContent(
                onDismiss = onDismiss,
                onConfirm = onConfirm,
                onDismissRequest = this::dismiss
            )
        }
    }
}
