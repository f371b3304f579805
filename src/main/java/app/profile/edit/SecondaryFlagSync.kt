/*
 * On each step-state change, copies the current step's primary-button enabled value into the
 * activity's primary live data.
 */
package app.profile.edit

import app.profile.edit.ProfileEditState
import com.gardarel.profile.edit.flow.EditProfileFlowActivity

class SecondaryFlagSync(
    private val activity: EditProfileFlowActivity
) : (ProfileEditState?) -> Unit {
    /**
     * The passed state is not read; the value always comes from stepLiveData, and is null when it
     * holds nothing.
     */
    override fun invoke(p1: ProfileEditState?) {
        activity.primaryLiveData.value = activity.stepLiveData.value?.primaryButtonEnabled?.value
    }
}
