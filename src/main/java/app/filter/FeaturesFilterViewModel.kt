/*
 * Fetches listing feature types from the repository when the view model is built and again on each
 * loadFeatures call. It drops excluded keys, then splits the rest into an access-and-privacy group
 * and everything else, and publishes the result as a Resource in featuresLiveData. FeaturesState
 * describes what the features section can show, and FeaturesBundle carries the two grouped lists.
 */
package app.filter

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.links.mapResource
import app.review.Resource
import c2.viewModelScope
import com.gardarel.models.ListingFeatureType
import com.gardarel.repositories.network.listing.ListingRepository
import kotlinx.coroutines.launch

class FeaturesFilterViewModel(
    resources: Resources,
    val stateHolder: FilterStateHolder,
    private val listingRepository: ListingRepository
) : ViewModel() {

    // Features left out of the list shown to the user
    private val excludedFeatureKeys = setOf(
        "gravel"
    )

    // Some filters we want to put separately from rest
    private val accessAndPrivacyKeys = setOf(
        "private_entrance", "private_space", "no_stairs", "gated", "fenced",
    )

    /**
     * Starts as Loading so observers see a loading state before the first fetch finishes.
     */
    val featuresLiveData = MutableLiveData<Resource<FeaturesBundle>>(Resource.Loading())

    init {
        loadFeatures()
    }

    fun loadFeatures() {
        // Each call first resets to Loading, so a retry after an error shows loading again until
        // the new result arrives.
        featuresLiveData.value = Resource.Loading()
        viewModelScope.launch {
            val featuresResource = listingRepository.getFeatureTypes(null, null)
            // The bundle is built inside mapResource from the loaded feature types, and its result
            // replaces the LiveData value.
            val bundleResource = featuresResource.mapResource { featureTypes ->
                val filteredFeatureTypes = featureTypes.filterNotTo(ArrayList()) {
                    it.paramValue in excludedFeatureKeys
                }

                val accessAndPrivacyFeatures = mutableListOf<ListingFeatureType>()
                val otherFeatures = mutableListOf<ListingFeatureType>()
                // Repository order is kept within each group. For example, "fenced" goes to the
                // first list, other keys go to the second, and "gravel" was already removed.
                filteredFeatureTypes.forEach { feature ->
                    if (feature.paramValue in accessAndPrivacyKeys) {
                        accessAndPrivacyFeatures.add(feature)
                    } else {
                        otherFeatures.add(feature)
                    }
                }
                FeaturesBundle(accessAndPrivacyFeatures, otherFeatures)
            }

            featuresLiveData.value = bundleResource
        }
    }

    /**
     * The states the features section can be in: loading, loaded with grouped options and a click
     * callback, or failed with a retry action.
     */
    sealed class FeaturesState {
        object LoadingState : FeaturesState()

        data class SuccessData(
            val accessAndPrivacyFeatures: List<FeatureOption>,
            val otherFeatures: List<FeatureOption>,
            val onFeatureClicked: (FeatureOption) -> Unit
        ) : FeaturesState()

        /**
         * Pairs a feature type with its selection flag. It is nested here but does not extend
         * FeaturesState.
         */
        data class FeatureOption(
            val feature: ListingFeatureType,
            val isSelected: Boolean,
        )

        data class Error(
            val retryClickAction: () -> Unit
        ) : FeaturesState()
    }

    data class FeaturesBundle(
        val accessAndPrivacyFeatures: List<ListingFeatureType>,
        val otherFeatures: List<ListingFeatureType>
    )
}
