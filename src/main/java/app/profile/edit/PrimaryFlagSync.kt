/*
 * On each step-state change, copies the current step's secondary-button enabled value into the
 * activity's secondary live data.
 */
package app.profile.edit

import app.profile.edit.ProfileEditState
import com.gardarel.profile.edit.flow.EditProfileFlowActivity

class PrimaryFlagSync(
    private val activity: EditProfileFlowActivity
) : (ProfileEditState?) -> Unit {
    /**
     * The passed state is not read; the value always comes from stepLiveData, and is null when it
     * holds nothing.
     */
    override fun invoke(p1: ProfileEditState?) {
        activity.secondaryLiveData.value = activity.stepLiveData.value?.secondaryButtonEnabled?.value
    }
}
