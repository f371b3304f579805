/*
 * On each Boolean change, copies the current step's secondary-button enabled value into the
 * activity's secondary live data.
 */
package app.profile.edit

import com.gardarel.profile.edit.flow.EditProfileFlowActivity

class PrimaryFlagRefresh(
    private val activity: EditProfileFlowActivity
) : (Boolean?) -> Unit {
    /**
     * The passed value is not read; the result is null when there is no current step or it has no
     * flag.
     */
    override fun invoke(p1: Boolean?) {
        activity.secondaryLiveData.value = activity.stepLiveData.value?.secondaryButtonEnabled?.value
    }
}
