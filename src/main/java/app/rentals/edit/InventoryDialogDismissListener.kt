/*
 * Dismiss listener that leaves the inventory screen by popping the fragment's navigation back
 * stack, however the dialog was closed.
 */
package app.rentals.edit

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import com.gardarel.rentals.rentalDetails.RentalInventoryFragment

class InventoryDialogDismissListener (private val fragment: RentalInventoryFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.findNavController().popBackStack()
    }
}
