/*
 * Dialog button handler that has the fragment's coordinator show the ratings dialog over its
 * activity, then cancels the dialog.
 */
package app.listingdetail

import android.content.DialogInterface
import com.gardarel.listings.preview.details.ListingDetailFragment

internal class CancelDialogListener(val fragment: ListingDetailFragment): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.appCoordinator.showRatingsDialog(fragment.requireActivity())
        dialog?.cancel()
    }
}
