/*
 * Applies a chosen appointment requirement to the access view model's listing. It copies the
 * listing with appointmentRequired taken from the requirement's paramValue and posts the copy, and
 * it does nothing while the listing is null.
 */
package app.sorting

import com.gardarel.listings.questionnaire.access.AccessViewModel
import com.gardarel.models.ListingAccessApptRequirement

class AccessRequirementUpdate(
    private val viewModel: AccessViewModel,
    private val requirement: ListingAccessApptRequirement,
) {
    suspend operator fun invoke() {
        viewModel.listing.value?.let { listing ->
            val updatedListing = listing.copy(appointmentRequired = requirement.paramValue.toBoolean())
            // the hours event is only raised the first time the requirement is answered
            if (listing.appointmentRequired == null) {
                viewModel.mutableListing.postValue(updatedListing)
                // This is set directly while the listing is only posted, so hoursEvent can change
                // before mutableListing delivers the updated listing.
                viewModel.hoursEvent.value = true
            } else {
                viewModel.mutableListing.postValue(updatedListing)
            }
        }
    }
}
