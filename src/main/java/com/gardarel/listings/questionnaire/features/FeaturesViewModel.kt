/*
 * Keeps the feature step's data in sync with the listing being edited. Each listing emission
 * reloads feature types from the repository, but only when the storage type or exposure value
 * differs from the last successful fetch. Every listing change or fetch result rebuilds
 * featureItems through FeatureListLoader. saveEnabled is recomputed from the listing's features on
 * each emission.
 */
package com.gardarel.listings.questionnaire.features

import app.analytics.Logger
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardarel.listings.questionnaire.ButtonLabelProvider
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.listings.questionnaire.isFinalScreen
import com.gardarel.models.ListingFeatureType
import com.gardarel.repositories.network.listing.ListingRepository
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.models.ListingStatuses
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import cynomex.FeatureListLoader
import app.listing.repository.LQState

class FeaturesViewModel(
    internal val launchMode: QuestionnaireStep,
    internal val listingRepository: ListingRepository,
    resources: Resources,
    internal val analytics: Logger,
    ): QuestionnaireViewModel(LQScreen.FeatureScreen) {
    internal val listingSource = MutableLiveData<LQState>()
    val listing: MutableLiveData<LQState> = listingSource
    val featureState = ButtonLabelProvider.labelFor(launchMode, resources)

    internal val loadingEvent = SingleLiveEvent<Boolean>()

    internal val completeEvent = SingleLiveEvent<Boolean>()

    internal val featuresResult = MediatorLiveData<Resource<List<ListingFeatureType>>>()
    val featureItems = MediatorLiveData<List<LQFeatureRow>>()

    /**
     * The pair used by the last successful fetch. Both start null, so a listing whose storageType
     * and exposureParamValue are both null triggers no load from the listing source.
     */
    private var lastTypeId: String? = null
    private var lastCategoryId: String? = null

    val saveEnabled = MediatorLiveData<Boolean>()

    internal val lockableFeatureKeys = setOf(
        "private_space",
        "is_lockable",
    )

    fun loadFeatures() {
        viewModelScope.launch {
            featuresResult.value = Loading()
            // This is false when the listing is null or its exposure value is not one of the
            // indoor types.
            val indoorBool = listing.value?.exposureParamValue in ListingStatuses.indoorTypes
            val result = listingRepository.getFeatureTypes(indoorBool, listing.value?.storageType)
            // The cached pair is written only on success. After a failure, the next listing
            // emission with the same values still differs from the old pair, so the fetch is
            // retried.
            if (result is Success) {
                lastCategoryId = listing.value?.storageType
                lastTypeId = listing.value?.exposureParamValue
                // completeEvent fires on every successful fetch, before the data is published.
                completeEvent.value = true
                featuresResult.value = Success(result.data)
            } else {
                featuresResult.value = result
            }
        }
    }

    init {
        // The observer never sets featuresResult itself; loadFeatures writes Loading and then the
        // outcome. The source runs only while featuresResult has an active observer.
        featuresResult.addSource(listing) {
            if (lastCategoryId != it.storageType ||
                    lastTypeId != it.exposureParamValue) {
                loadFeatures()
            }
        }
        // Each emission launches a new coroutine with a fresh loader, so rapid listing and result
        // changes can run loads at the same time.
        featureItems.addSource(listing) {
            viewModelScope.launch {
                FeatureListLoader(this@FeaturesViewModel).load()
            }
        }
        featureItems.addSource(featuresResult) {
            viewModelScope.launch {
                FeatureListLoader(this@FeaturesViewModel).load()
            }
        }
        saveEnabled.addSource(listing) {
            // This is true if the listing has at least one feature, or if launchMode is the final
            // screen. A null features list counts as empty.
            saveEnabled.value = (it.features?.isNotEmpty() == true) || if (launchMode.isFinalScreen()) true else false
        }
    }
}
