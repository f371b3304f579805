/*
 * Callable that ignores its Boolean and shows an alert dialog with a title, a message and one
 * positive button that dismisses it. Dismissing the dialog in any way pops the fragment's back
 * stack.
 */
package app.rentals.edit

import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gardarel.js.R
import com.gardarel.rentals.rentalDetails.EditVehicleInfoFragment

internal class UpdatesNoticeDialogLambda(
    private val fragment: EditVehicleInfoFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // requireContext throws if the fragment is detached, so this must run while the fragment
        // is attached.
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(R.string.we_noticed_you_made_updates_more)
            .setMessage(R.string.take_photos_of_any_more)
            .setPositiveButton(R.string.got_it) { dialog, _ -> dialog.dismiss() }
            // leave the screen once the notice is closed
            .setOnDismissListener { fragment.findNavController().popBackStack() }
            .show()
    }
}
