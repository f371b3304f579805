/*
 * Builds and shows a new confirmation dialog with the given message on each call, offering either
 * to edit the address or to continue with it.
 */
package address.lambdas

import com.gardarel.js.R
import com.gardarel.listings.questionnaire.address.LQAddressFragment
import app.dialog.DismissDialogListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AddressConfirmDialogHandler(
    private val fragment: LQAddressFragment
) : (String) -> Unit {
    override fun invoke(message: String) {
        // requireContext throws if the fragment is not attached, so this must only run while the
        // fragment is attached.
        val formattedAlertDialog = MaterialAlertDialogBuilder(fragment.requireContext()).apply {
            setMessage(message)
            // The edit choice goes to DismissDialogListener, while continuing is handed to
            // DialogClickListener together with the fragment.
            setNegativeButton(
                fragment.getString(R.string.edit_address),
                DismissDialogListener()
            )
            setPositiveButton(
                fragment.getString(R.string.continue_with_this_address)
            , DialogClickListener(fragment, 0))
        }
        formattedAlertDialog.show()
    }
}
