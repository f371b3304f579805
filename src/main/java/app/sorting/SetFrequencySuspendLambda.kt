package app.sorting

import com.gardarel.listings.questionnaire.access.AccessViewModel
import com.gardarel.models.ListingAccessFrequency

/**
 * Writes the frequency's param value into the listing and publishes the update.
 */
suspend fun setFrequency(
    viewModel: AccessViewModel,
    freq: ListingAccessFrequency,
) {
    // Nothing is written while viewModel.listing holds no value.
    viewModel.listing.value?.let { data ->
        data.copy(
            accessFrequency = freq.paramValue
        ).also { new ->
            viewModel.mutableListing.value = new
            // A null previous accessFrequency marks the first frequency choice, which also
            // sends true to hoursEvent.
            if (data.accessFrequency == null) {
                viewModel.mutableListing.postValue(new)
                viewModel.hoursEvent.postValue(true)
            } else {
                viewModel.mutableListing.postValue(new)
            }
        }
    }
}
