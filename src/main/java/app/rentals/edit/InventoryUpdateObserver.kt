/*
 * Handles the result of saving the inventory text. A success with a non-empty message hides the
 * keyboard. It then either shows an acknowledgement dialog, when the reservation has a protection
 * plan, or leaves the screen at once. In both cases it reloads the reservation. An error opens the
 * shared error dialog with the resource's message.
 */
package app.rentals.edit

import androidx.navigation.fragment.findNavController
import app.banner.hideKeyboard
import app.links.showErrorDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import com.gardarel.js.R
import com.gardarel.rentals.rentalDetails.RentalInventoryFragment

class InventoryUpdateObserver(private val fragment: RentalInventoryFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(newValue: Resource<*>) {
        if (newValue is Success) {
            // The success payload has to be a non-null CharSequence; any other value makes this
            // cast throw.
            val storeMessage = newValue.data as CharSequence
            // An empty message produces no keyboard, navigation or reload action.
            if (storeMessage.isNotEmpty()) {
                hideKeyboard(fragment.requireContext(), fragment.binding.inventoryBody)
                if (fragment.viewModel.hasProtectionPlan) {
                    val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                    builder.setTitle(R.string.we_noticed_you_made_updates_more)
                    builder.setMessage(R.string.take_photos_of_any_more)
                    builder.setPositiveButton(R.string.got_it) { dialog, _ -> dialog.dismiss() }
                    // Navigation back waits for the dismiss, so the screen stays visible until the
                    // dialog is closed by its button or cancelled.
                    builder.setOnDismissListener(InventoryDialogDismissListener(fragment))
                    builder.show()
                } else {
                    fragment.findNavController().popBackStack()
                }
                // This reload starts right after the dialog is shown or the back stack is popped.
                // It does not wait for the dialog to be dismissed.
                fragment.viewModel.loadReservation()
            }
        } else if (newValue is ErrorResource){
            showErrorDialog(
                fragment.requireActivity(),
                fragment.analytics,
                newValue.message
            )
        } else if (newValue is Loading) {
            fragment.getString(R.string.updating_reservation_storing)
        }
    }
}
