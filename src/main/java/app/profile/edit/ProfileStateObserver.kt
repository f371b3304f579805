/*
 * Each time the step state changes, hooks a new ConfirmObserver to that state's completion event,
 * scoped to the activity.
 */
package app.profile.edit

import androidx.lifecycle.Observer
import app.profile.edit.ProfileEditState
import com.gardarel.profile.edit.flow.EditProfileFlowActivity

class ProfileStateObserver(private val activity: EditProfileFlowActivity) : Observer<ProfileEditState?> {

    override fun onChanged(profileState: ProfileEditState?) {
        // Clearing first stops a repeated delivery from stacking observers that would advance
        // twice.
        profileState?.completionEvent?.removeObservers(activity)
        profileState?.completionEvent?.observe(activity, ConfirmObserver(activity))
    }

}
