/*
 * Closes the bottom sheet, marks it dismissed, and posts a navigation action carrying the listing
 * ids of the currently selected items.
 */
package app.chat.callbacks

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardarel.chat.dialog.ChatDialogFragment

class SelectedIdsClickListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val fragment: ChatDialogFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        bottomSheetDialog.dismiss()
        fragment.viewModel.run {
            hasDismissedSheet = true
            // No selection yields an empty id array, not null.
            navigation.value =
                ChatToPrivaDorAction(selectedItems.value.orEmpty().map { it.listing.id }.toIntArray())
        }
    }
}
