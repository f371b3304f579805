package confirmdialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.selection.ComposeBottomSheetDialogFragment
import app.ui.theme.ContentContainer
import com.gardarel.listings.variation.ListingVariationViewModel

/**
 * Bottom sheet that shows the multi-listing edit warning carried by the given event.
 */
class ScreenContent(
    private val data: ListingVariationViewModel.Event.ShowMultiListingEditWarning
) : ComposeBottomSheetDialogFragment (){

    @Composable
    override fun content() {
        ContentContainer {

            // The dismiss action is remembered per fragment, so each recomposition passes the same
            // instance.
            editListingsDialog(
                data = data,
                dismiss = remember(this) { ScreenDismissAction(this) }
            )

        }


    }
}
