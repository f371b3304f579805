/*
 * Closes the edit-profile activity when the observed flag is true; a false value leaves the
 * activity open.
 */
package app.profile.edit

import androidx.lifecycle.Observer
import com.gardarel.profile.edit.flow.EditProfileFlowActivity

class FinishObserver(private val activity: EditProfileFlowActivity) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (t) {
            activity.finish()
        }
    }

}
