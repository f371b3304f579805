/*
 * Cancels the pressed dialog, then finishes the edit-profile activity, ignoring which button index
 * was pressed.
 */
package app.profile2

import android.content.DialogInterface
import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity

class DiscardClickListener(
    private val activity: EditPublicProfileActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, p1: Int) {
        dialog.cancel()
        activity.finish()
    }
}
