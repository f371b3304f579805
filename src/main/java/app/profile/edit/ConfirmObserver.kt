/*
 * Advances the edit flow's view model one step each time the observed confirmation is true; false
 * and null do nothing.
 */
package app.profile.edit

import androidx.lifecycle.Observer
import com.gardarel.profile.edit.flow.EditProfileFlowActivity

class ConfirmObserver(private val activity: EditProfileFlowActivity) : Observer<Boolean?> {
    override fun onChanged(confirmed: Boolean?) {
        if (confirmed == true) {
            activity.flowViewModel.advance()
        }
    }
}
