/*
 * Sets the activity title from each observed string resource id.
 */
package app.profile.edit

import androidx.lifecycle.Observer
import com.gardarel.profile.edit.flow.EditProfileFlowActivity

class TitleObserver(private val activity: EditProfileFlowActivity) :
    Observer<Int> {

    override fun onChanged(stringId: Int) {
        activity.setTitle(stringId)
    }
}
