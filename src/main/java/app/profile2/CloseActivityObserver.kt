/*
 * Finishes the given edit-profile activity once an observed flag turns true, and ignores false.
 */
package app.profile2

import androidx.lifecycle.Observer
import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity

class CloseActivityObserver(private val activity: EditPublicProfileActivity) :
    Observer<Boolean> {
    override fun onChanged(isClosed: Boolean) {
        if (isClosed) {
            activity.finish()
        }
    }
}
