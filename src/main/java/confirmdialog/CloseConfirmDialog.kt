package confirmdialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.selection.ComposeBottomSheetDialogFragment
import app.ui.theme.ContentContainer

class CloseConfirmDialog(
    private val onConfirmClicked:()->Unit
) : ComposeBottomSheetDialogFragment(){
    @Composable
    override fun content() {
        ContentContainer {
            // Keyed on this fragment, so the same dismiss action is kept across recompositions.
            render(onConfirmClicked, remember(this) { DismissRequestAction(this) })
        }
    }
}
