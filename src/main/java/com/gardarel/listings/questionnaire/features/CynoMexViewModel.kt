/*
 * Holds the state of the features questionnaire screen and wires it together with
 * MediatorLiveData, so that listing changes drive refetches of the feature list and rebuilds of
 * the displayed items and the loaded flag. listingData is the writable side of listingLiveData,
 * the same object, so writes to listingData reach every source registered in init. Feature loading
 * runs in viewModelScope and moves featureListState through Loading to the repository's result.
 */
package com.gardarel.listings.questionnaire.features

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardarel.listings.questionnaire.LQLaunchHelper
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.LaunchMode
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.models.ListingFeatureType
import com.gardarel.models.PrivateFeatures
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.repositories.network.listing.ListingRepository
import livedata.SingleLiveEvent
import logging.Logger
import kotlinx.coroutines.launch

class CynoMexViewModel(
    val listingRepository: ListingRepository,
    resources: Resources,
    val logger: Logger,
    val launchMode: LaunchMode
) : QuestionnaireViewModel(LQScreen.FeatureScreen) {

    interface Factory {
        fun create(launchMode: LaunchMode): CynoMexViewModel
    }

    /**
     * Key and name of the listing the current feature list was loaded for; they are set only after
     * a successful load and compared against the live key to decide on a refetch.
     */
    var savedListingKey: String? = null
    var savedListingName: String? = null
    val listingData = MutableLiveData<LQState>()
    val listingLiveData: LiveData<LQState> = listingData
    val screenTitle = LQLaunchHelper.screenTitle(launchMode, resources)
    val dismissEvent = SingleLiveEvent<Boolean>()
    val featuresSavedEvent = SingleLiveEvent<Boolean>()
    val featureListState = MediatorLiveData<Resource<List<ListingFeatureType>>>()
    val featureItems = MediatorLiveData<List<Item>>()
    val isLoadedLiveData = MediatorLiveData<Boolean>()
    val privateFeatureKeys = setOf("private_space", "is_lockable")

    /**
     * Each source callback runs only while its mediator is observed; featureItems reacts to both
     * the listing and the feature list state, so it rebuilds after either one changes.
     */
    init {
        featureListState.addSource(
            listingLiveData,
            FunctionObserver {
                // Once the list is loaded, a listing key other than the one it was loaded for
                // triggers a new fetch of the features.
                if (featureListState.value?.isLoaded() == true && savedListingKey != listingLiveData.value?.listingKey) {
                    refreshFeatureListData()
                }
            })
        featureItems.addSource(
            listingLiveData,
            FunctionObserver { FeatureItemsRefresh(this).invoke() })
        featureItems.addSource(
            featureListState,
            FunctionObserver { FeatureStateRefresh(this).invoke() })
        isLoadedLiveData.addSource(
            listingLiveData,
            FunctionObserver { LoadedStateRefresh(this).invoke() }
        )
    }

    fun refreshFeatureListData() {
        viewModelScope.launch {
            // Loading is published before the request, so observers show a spinner while the
            // suspend call runs.
            featureListState.value = Loading(null)
            val isPrivateListing = listingLiveData.value?.listingName in PrivateFeatures.keys
            val featuresResponse = listingRepository.loadFeatures(isPrivateListing, listingLiveData.value?.listingKey)
            if (featuresResponse is Success) {
                // The saved key and name record which listing this result belongs to, and the
                // observer in init later compares the key against the live one.
                savedListingKey = listingLiveData.value?.listingKey
                savedListingName = listingLiveData.value?.listingName
                featuresSavedEvent.value = true
                featureListState.value = Success(featuresResponse.data)
            } else {
                featureListState.value = featuresResponse
            }
        }
    }
}
