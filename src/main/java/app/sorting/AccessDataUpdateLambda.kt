package app.sorting

import com.gardarel.listings.questionnaire.access.LQAccessFragment
import listing.LQAccessUIState
import app.dialog.ListingAmenityMetadataUpdater

class AccessDataUpdateLambda(
    private val fragment: LQAccessFragment,
) : (LQAccessUIState?) -> Unit {
    override fun invoke(it: LQAccessUIState?) {
        // A null state is dropped. The three access fields are compared with the questionnaire
        // listing's d(), and when d() is null they are compared against null.
        it?.takeIf { aux ->
            fragment.questionnaireViewModel.listing
                .value
                .let { current ->
                    current?.accessEnabled != aux.accessEnabled ||
                        current?.exposureParamValue != aux.exposureParamValue ||
                        current?.apptRequirement != aux.apptRequirement
                }
        }?.let { aux ->
            aux.also {
                fragment.questionnaireViewModel.run {
                    // Only the three access fields are copied over. If d() is null, l receives
                    // null.
                    mutableListing.l(
                        listing
                            .value
                            ?.copy(
                                accessEnabled = it.accessEnabled,
                                exposureParamValue = it.exposureParamValue,
                                apptRequirement = it.apptRequirement
                            )
                    )
                    // This runs after the listing update and uses the same incoming state.
                    mapVariations(ListingAmenityMetadataUpdater(it))
                }
            }
        }
    }
}
