/*
 * Copies each observed display name into the verify view model's code field, storing an empty
 * string when the name is null.
 */
package app.profile.edit

import androidx.lifecycle.Observer
import com.gardarel.profile.edit.flow.EditProfileFlowActivity

class DisplayNameObserver(private val activity: EditProfileFlowActivity) :
    Observer<String?> {

    override fun onChanged(displayName: String?) {
        activity.verifyViewModel.code.value = displayName ?: ""
    }
}
