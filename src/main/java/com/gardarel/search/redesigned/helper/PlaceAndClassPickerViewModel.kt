/*
 * Combines the place search state from the injected place picker helper with storage domains and a
 * class list into one screen state for a place-and-class picker, and turns taps into one-shot
 * actions. Storage domains and the class list feed a mediator that rebuilds the selected class
 * info. That mediator, the helper's place picker state, the location-waiting flag and the chosen
 * search area all feed the screen state mediator. A current-location lookup only proceeds after
 * the use-my-location callback has set the waiting flag; it then reverse geocodes and records the
 * result as the search area.
 */
package com.gardarel.search.redesigned.helper

import android.content.res.Resources
import android.location.Geocoder
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.models.StorageClassInfo
import com.gardarel.models.StorageDomainNW
import com.gardarel.neighborutils.RentalQuestionnaireHelper
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.search.SearchModels.SearchArea
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.SingleLiveEvent

class PlaceAndClassPickerViewModel @AssistedInject constructor(
    private val resources: Resources,
    private val reservationRepository: ReservationRepository,
    private val questionnaireHelper: RentalQuestionnaireHelper,
    @Assisted private val placePickerHelper: PlacePickerHelperViewModel,
) : ViewModel() {

    /**
     * Holds a Loading value that carries the previous data while a refresh runs, then the
     * repository's result.
     */
    private val storageDomains = MutableLiveData<Resource<List<StorageDomainNW>>>()

    private val selectedSearchArea = MutableLiveData<SearchArea>()
    /**
     * Written by a prediction click or a geocoded address, and read only when search is tapped, so
     * the action carries whichever of the two came last.
     */
    private val classAreaSearchArea = MutableLiveData<SearchArea>()
    private val storageClassList = MutableLiveData<List<StorageClassInfo>>()
    /**
     * Either source changing rebuilds the whole class info state from the current values of both,
     * so a refresh rebuilds it twice: once for Loading and once for the result.
     */
    private val selectedClassInfoState = MediatorLiveData<SelectedClassInfoState>().apply {
        addSource(storageDomains) {
            value = createSelectedClassInfoState()
        }

        addSource(storageClassList) {
            value = createSelectedClassInfoState()
        }
    }

    /**
     * Gates onUserLocationReceived so that location updates arriving without a prior
     * use-my-location tap are ignored.
     */
    private val isWaitingForLocation = MutableLiveData(false)

    /* Rebuilds the screen state whenever any of its inputs changes */
    private val screenState = MediatorLiveData<PlaceAndClassPickerScreenState>().apply {
        addSource(placePickerHelper.placePickerState) {
            publishScreenState()
        }

        addSource(selectedClassInfoState) {
            publishScreenState()
        }

        addSource(isWaitingForLocation) {
            publishScreenState()
        }

        addSource(classAreaSearchArea) {
            publishScreenState()
        }
    }

    val actions = SingleLiveEvent<Action>()

    private val storageDomainObserver: StorageDomainObserver

    /**
     * Domains are fetched here with setValue, so the view model has to be created on the main
     * thread.
     */
    init {
        storageDomainObserver = StorageDomainObserver(this)
        refreshStorageDomains()
        placePickerHelper.placePickerState.observeForever(storageDomainObserver)
    }

    /**
     * The observer was added with observeForever, so it has to be removed explicitly or the
     * helper's LiveData keeps holding it after this view model is cleared.
     */
    override fun onCleared() {
        placePickerHelper.placePickerState.removeObserver(storageDomainObserver)
        super.onCleared()
    }

    /**
     * Falls back to an empty PlacePickerState while the helper has no value yet; the callbacks
     * read LiveData values at tap time, not at publish time.
     */
    private fun publishScreenState() {
        screenState.value = PlaceAndClassPickerScreenState(
            placePickerHelper.placePickerState.value ?: PlacePickerState(
                searchText = "", showClearAllOption = false, searchResults = emptyList(),
                defaultSearchResults = emptyList(), metadata = PlacePickerMetadata()
            ),
            selectedClassInfoState.value ?: createSelectedClassInfoState(),
            isWaitingForLocation.value ?: false,
            onPredictionClicked = { resultItem ->
                placePickerHelper.onPredictionClicked(resultItem)
                val prediction = resultItem.prediction
                val descriptiveText = prediction.getFullText(null).toString()

                val searchArea =
                    SearchArea.SearchAreaFromGooglePlaces(
                        googlePlacesData = GooglePlacesData(
                            primaryText = prediction.getPrimaryText(null).toString(),
                            fullText = descriptiveText,
                            placeId = prediction.placeId
                        )
                    )
                classAreaSearchArea.value = searchArea
            },
            onClearAllClicked = {
                placePickerHelper.onClearAllRecentClicked()
            },
            onSearchClicked = {
                actions.value =
                    Action.UpdateLocationAndDomainClassFilter(classAreaSearchArea.value, storageClassList.value)
            },
            onClassAreaClicked = {
                actions.value =
                    Action.LaunchDomainAndClassPicker(storageClassList.value ?: listOf())
            },
            onUseMyCurrentLocationClicked = {
                isWaitingForLocation.value = true
                actions.value =
                    Action.AskForLocationPermission
            }
        )
    }

    /**
     * A missing class list becomes empty, while the storage domains Resource is passed on as-is,
     * possibly null before the first refresh.
     */
    private fun createSelectedClassInfoState(): SelectedClassInfoState {
        val classList = (storageClassList.value ?: emptyList())
        return PlaceAndClassStateFactory.create(
            resources,
            classList,
            storageDomains.value,
            ::createSearchArea
        )
    }

    private fun createSearchArea(
        googlePlacesData: GooglePlacesData? = null,
        storageDomainNW: StorageDomainNW? = null
    ): SearchArea {
        // At most one argument may be set: createSearchArea(storageDomainNW = d) yields a
        // storage-domain area built from d's name, order and city name, passing neither yields
        // NoSearchArea, and passing both throws.
        return when {
            /* err... well... what about both!? This shouldn't be possible and throws an Exception */
            googlePlacesData != null && storageDomainNW != null -> throw IllegalArgumentException("only one can header out")

            googlePlacesData != null -> SearchArea.SearchAreaFromGooglePlaces(googlePlacesData = googlePlacesData)
            storageDomainNW != null -> SearchArea.SearchAreaFromStorageDomain(
                storageDomain = StorageDomain(
                    domainName = storageDomainNW.domainName,
                    domainOrder = storageDomainNW.domainOrder,
                    domainCityName = storageDomainNW.domainCityName
                )
            )
            else -> SearchArea.NoSearchArea
        }
    }


    /**
     * Keeping the old data inside Loading lets observers still see the previous list during the
     * request.
     */
    fun refreshStorageDomains() {
        val currentState = storageDomains.value
        storageDomains.value = Loading(currentState?.data)

        viewModelScope.launch {
            storageDomains.value = reservationRepository.getStorageDomains()
        }
    }

    fun onUserLocationReceived(geoCoder: Geocoder, latitude: Double, longitude: Double) {
        // Clears the waiting flag after the lookup whether or not an address was found.
        if (isWaitingForLocation.value == true) {
            viewModelScope.launch {
                val addresses = withContext(Dispatchers.IO) {
                    // Geocoder.getFromLocation blocks, hence the IO dispatcher; at most one result
                    // is requested.
                    geoCoder.getFromLocation(
                        latitude, longitude, 1
                    )
                }

                val address = addresses?.firstOrNull()
                address?.let {
                    // The first address line becomes the search text, a recent search and the
                    // search area, so text changed here may also trigger a prediction request in
                    // the helper.
                    val cityName = address.getAddressLine(0)

                    placePickerHelper.searchTextChanged(cityName)
                    placePickerHelper.questionnaireHelper.addRecentSearchFromText(cityName)
                    classAreaSearchArea.value = SearchArea.SearchAreaFromAddress(cityName)
                }

                isWaitingForLocation.value = false
            }
        }
    }

    data class PlaceAndClassPickerScreenState(
        val placePickerState: PlacePickerState,
        val selectedClassInfoState: SelectedClassInfoState,
        val isWaitingForCurrentLocation: Boolean,
        val onPredictionClicked: (RentalQuestionnaireHelper.PlacePredictionEntry) -> Unit,
        val onClearAllClicked: () -> Unit,
        val onSearchClicked: () -> Unit,
        val onClassAreaClicked: () -> Unit,
        val onUseMyCurrentLocationClicked: () -> Unit
    )

    sealed class Action {
        data class LaunchDomainAndClassPicker(
            val filterStorageClassList: List<StorageClassInfo>
        ) : Action()

        data object AskForLocationPermission : Action()

        /**
         * Both fields are nullable because they are taken directly from LiveData values that may
         * not be set yet.
         */
        data class UpdateLocationAndDomainClassFilter(
            val searchArea: SearchArea?,
            val storageClassInfoList: List<StorageClassInfo>?
        ) : Action()
    }

    /**
     * Dagger supplies the other constructor arguments; callers pass only the place picker helper.
     */
    @AssistedFactory
    interface ViewModelFactory {
        fun create(placePickerHelper: PlacePickerHelperViewModel): PlaceAndClassPickerViewModel
    }
}
