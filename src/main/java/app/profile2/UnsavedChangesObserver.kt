/*
 * When the flag turns true, asks the user to save or discard unsaved changes: Save goes to
 * SaveClickListener and Discard to DiscardClickListener. False shows nothing.
 */
package app.profile2

import androidx.lifecycle.Observer
import com.gardarel.js.R
import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity
import androidx.appcompat.app.AlertDialog

class UnsavedChangesObserver(
    private val activity: EditPublicProfileActivity
) : Observer<Boolean> {
    override fun onChanged(hasUnsavedChanges: Boolean) {
        if (hasUnsavedChanges) {
            val dialog = AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.unsaved_dialog_title))
                .setMessage(activity.getString(R.string.unsaved_dialog_body))
                .setPositiveButton(activity.getString(R.string.save), SaveClickListener(activity))
                .setNegativeButton(
                    activity.getString(R.string.discard),
                    DiscardClickListener(activity)
                )
            // Builder.show creates the dialog and displays it in one call, so each true value
            // shows a new dialog.
            dialog.show()
        }
    }
}
