package app.sorting

import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.access.LQAccessFragment
import com.gardarel.listings.questionnaire.isFinalScreen

class AccessStateLambda(
    private val fragment: LQAccessFragment,
) : (LQState?) -> Unit {
    override fun invoke(isAF: LQState?) {
        isAF ?: return
        // Continues only when the listing is null or appointmentRequired, accessFrequency or
        // accessHours differs. Otherwise an identical state is dropped.
        fragment.accessViewModel
            .takeIf { VM ->
                VM.listing.value?.takeIf {
                    it.appointmentRequired != isAF.appointmentRequired ||
                        it.accessFrequency != isAF.accessFrequency ||
                        it.accessHours != isAF.accessHours
                } != null || VM.listing.value == null
            }?.also { VM ->
                // Only decided once, for the first state the listing receives
                if (VM.listing.value == null) {
                    // Auto-save stays off when this first state is already complete or the launch
                    // mode is a final screen.
                    VM.autoSaveEnabled = !VM.isComplete(isAF) && !VM.launchMode.isFinalScreen()
                }
            }
            ?.run { mutableListing.value = isAF }
    }
}
