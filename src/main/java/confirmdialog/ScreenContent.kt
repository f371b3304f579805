package confirmdialog

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.selection.ComposeBottomSheetDialogFragment
import app.ui.theme.ContentContainer
import com.gardarel.listings.variation.ListingVariationViewModel

/**
 * Bottom sheet that shows the multi-listing edit warning carried by the given event. Rebuilt by the
 * system, it has no event and closes.
 */
class ScreenContent(
    private val data: ListingVariationViewModel.Event.ShowMultiListingEditWarning? = null
) : ComposeBottomSheetDialogFragment (){

    @Composable
    override fun content() {
        ContentContainer {

            // The dismiss action is remembered per fragment, so each recomposition passes the same
            // instance.
            data?.let {
                editListingsDialog(
                    data = it,
                    dismiss = remember(this) { ScreenDismissAction(this) }
                )
            }

        }


    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Recreated by the system, the sheet has no event (it is not kept), so it is dismissed; a
        // dialog must still be returned.
        if (data == null) dismiss()
        return super.onCreateDialog(savedInstanceState)
    }
}
