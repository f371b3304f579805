package app.sorting

import app.listing.repository.LQState
import com.gardarel.listings.questionnaire.access.LQAccessFragment
import app.dialog.ListingAmenityMetadataUpdater

class AccessDataUpdateLambda(
    private val fragment: LQAccessFragment,
) : (LQState?) -> Unit {
    override fun invoke(it: LQState?) {
        // A null state is dropped. The three access fields are compared with the questionnaire's
        // draft, and when it is null they are compared against null.
        it?.takeIf { aux ->
            fragment.questionnaireViewModel.localDraft
                .value
                .let { current ->
                    current?.appointmentRequired != aux.appointmentRequired ||
                        current?.accessFrequency != aux.accessFrequency ||
                        current?.accessHours != aux.accessHours
                }
        }?.let { aux ->
            aux.also {
                fragment.questionnaireViewModel.run {
                    // Only the three access fields are copied over. If the draft is null, it stays
                    // null.
                    localDraftLiveData.value =
                        localDraft
                            .value
                            ?.copy(
                                appointmentRequired = it.appointmentRequired,
                                accessFrequency = it.accessFrequency,
                                accessHours = it.accessHours
                            )
                    // This runs after the listing update and uses the same incoming state.
                    updateVariations(ListingAmenityMetadataUpdater(it))
                }
            }
        }
    }
}
