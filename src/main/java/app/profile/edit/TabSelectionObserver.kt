/*
 * For each flow step, navigates to that step's fragment if needed and then publishes the step's
 * view model as the current step state.
 */
package app.profile.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.profile.edit.ProfileEditState
import com.gardarel.profile.edit.flow.EditProfileFlowActivity
import com.gardarel.profile.edit.flow.ProfileEditFlowViewModel.FlowStep

class TabSelectionObserver(private val activity: EditProfileFlowActivity) :
    Observer<FlowStep> {

    override fun onChanged(flowStep: FlowStep) {
        // An unmapped step or a null controller skips navigation, but the step state below is
        // still updated.
        activity.stepFragmentIds[flowStep]
            ?.let { fragmentId ->
                val controller = activity.navController
                // Navigating only when the destination differs avoids stacking a second copy of
                // the current screen.
                if (fragmentId != controller?.currentDestination?.id) {
                    controller?.navigate(fragmentId, null, null)
                }
            }

        (activity.stepLiveData as MutableLiveData<ProfileEditState?>).value = activity.stepViewModels[flowStep]
    }
}
