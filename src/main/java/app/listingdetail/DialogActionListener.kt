/*
 * Dialog button handler that opens the listing wizard from the fragment's activity through its
 * coordinator, passing forceLaunch as true.
 */
package app.listingdetail

import android.content.DialogInterface
import com.gardarel.listings.preview.details.ListingDetailFragment

internal class DialogActionListener(val fragment: ListingDetailFragment): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.appCoordinator.openListingWizard(fragment.requireActivity(), forceLaunch = true)
    }
}
