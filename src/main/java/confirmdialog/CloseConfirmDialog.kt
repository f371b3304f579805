package confirmdialog

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.selection.ComposeBottomSheetDialogFragment
import app.ui.theme.ContentContainer

class CloseConfirmDialog(
    private val onConfirmClicked: (()->Unit)? = null
) : ComposeBottomSheetDialogFragment(){
    @Composable
    override fun content() {
        ContentContainer {
            // Keyed on this fragment, so the same dismiss action is kept across recompositions.
            onConfirmClicked?.let { render(it, remember(this) { DismissRequestAction(this) }) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system, the sheet has no callback (it is not kept), so it is
        // dismissed; a dialog must still be returned.
        if (onConfirmClicked == null) dismiss()
        return super.onCreateDialog(savedInstanceState)
    }
}
