/*
 * Callback that takes a new draft into the type view model, ignoring it when the vehicle answer,
 * exposure value and storage type all match the stored answers.
 */
package app.listing3

import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.listings.questionnaire.type.LQTypeFragment

class ListingChangeLambda(
    private val fragment: LQTypeFragment
) : ((LQState) -> Unit) {
    override fun invoke(draft: LQState) {
        fragment.lqTypeViewModel.also { vm ->
            if (vm.answerState.value != null) {
                val current = vm.answerState.value
                // Nothing to do when the relevant answers are unchanged
                if (draft.canStoreVehicle == current?.canStoreVehicle &&
                    draft.exposureParamValue == current?.exposureParamValue &&
                    draft.storageType == current?.storageType
                ) {
                    return
                }
            }
            // isFirstPage is set only for the first draft, before any answer state is stored: true
            // when that draft is invalid and the launch mode isn't the final screen.
            if (vm.answerState.value == null) {
                vm.isFirstPage = !vm.isValid(draft) && !vm.launchMode.isFinalScreen()
            }
            // Stored before saving, so the next draft is compared against this one.
            vm.mutableAnswerState.value = draft
            vm.saveSelection(draft.exposureParamValue, draft.canStoreVehicle)
        }
    }
}
