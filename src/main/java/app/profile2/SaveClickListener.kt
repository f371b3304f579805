/*
 * Answers a dialog button press by asking the activity's view model to save, and uses neither the
 * dialog nor the button index.
 */
package app.profile2

import android.content.DialogInterface
import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity

class SaveClickListener(private val activity: EditPublicProfileActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, id: Int) {
        activity.viewModel.save()
    }
}
