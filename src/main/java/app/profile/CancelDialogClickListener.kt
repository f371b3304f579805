/*
 * Dialog button handler: asks the coordinator to show the ratings dialog over the fragment's
 * activity, then cancels this dialog.
 */
package app.profile

import android.content.DialogInterface
import com.gardarel.profile.publicview.PublicProfileFragment

class CancelDialogClickListener(private val fragment: PublicProfileFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, id: Int) {
        fragment.appCoordinator.showRatingsDialog(fragment.requireActivity())
        dialog.cancel()
    }
}
