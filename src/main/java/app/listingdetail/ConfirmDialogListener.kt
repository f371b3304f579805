/*
 * Dialog button handler that opens the FAQ through the fragment's coordinator, using the
 * fragment's context; the dialog itself is not cancelled here.
 */
package app.listingdetail

import android.content.DialogInterface
import com.gardarel.listings.preview.details.ListingDetailFragment

internal class ConfirmDialogListener(val fragment: ListingDetailFragment): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.appCoordinator.openFaq(fragment.requireContext())
    }
}
