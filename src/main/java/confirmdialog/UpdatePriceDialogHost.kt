package confirmdialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.selection.ComposeBottomSheetDialogFragment
import app.ui.theme.ContentContainer

class UpdatePriceDialogHost(val onUpdatePriceClicked: () -> Unit) : ComposeBottomSheetDialogFragment() {
    @Composable
    override fun content() {
        ContentContainer {
            // onUpdatePriceClicked is forwarded as given. The dismiss action is remembered per
            // host, so recompositions reuse it.
            PriceUpdateDialog(
                onUpdatePriceClicked,
                remember(this) { UpdatePriceDismissAction(this) }
            )
        }
    }
}
