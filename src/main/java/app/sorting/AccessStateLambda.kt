package app.sorting

import com.gardarel.listings.questionnaire.access.LQAccessFragment
import com.gardarel.listings.questionnaire.isFinalScreen
import listing.LQAccessUIState

class AccessStateLambda(
    private val fragment: LQAccessFragment,
) : (LQAccessUIState) -> Unit {
    override fun invoke(isAF: LQAccessUIState) {
        // Continues only when the listing's d() is null or accessEnabled, exposureParamValue or
        // apptRequirement differs. Otherwise an identical state is dropped.
        fragment.accessViewModel
            .takeIf { VM ->
                VM.listing.value?.takeIf {
                    it.accessEnabled != isAF.accessEnabled ||
                        it.exposureParamValue != isAF.exposureParamValue ||
                        it.apptRequirement != isAF.apptRequirement
                } != null || VM.listing.value == null
            }?.also { VM ->
                // Only decided once, for the first state the listing receives
                if (VM.listing.value == null) {
                    // Auto-save stays off when this first state is already complete or the launch
                    // mode is a final screen.
                    VM.autoSaveEnabled = !VM.isComplete(isAF) && !isFinalScreen(VM.launchMode)
                }
            }
            ?.run { mutableListing.l(isAF) }
    }
}
