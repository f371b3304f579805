/*
 * Builds the state for a search results page by combining several helper view models into LiveData
 * that the screen observes. The starting location becomes a search area. Applied filters and the
 * loaded storage domains feed the selected-class info. That info, the search area and the filter
 * count feed the top bar, and the top bar and mode feed the screen state. Storage domains are
 * fetched once at construction. The forever observer on applied filters is removed in onCleared.
 */
package com.gardarel.search.redesigned

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import callbacks.ClassSelectionHandler
import callbacks.SearchBarClickHandler
import com.gardarel.android.R
import com.gardarel.models.SearchParams
import com.gardarel.models.StorageDomainNW
import com.gardarel.profile.delete.BackClickHandler
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.search.SearchModels
import com.gardarel.search.redesigned.helper.BottomSheetHelper
import com.gardarel.search.redesigned.helper.PlaceAndClassPickerViewModel
import com.gardarel.search.redesigned.helper.PlaceAndClassStateFactory
import com.gardarel.search.redesigned.helper.SearchResultHelperViewModel
import com.gardarel.search.redesigned.helper.SelectedClassInfoState
import com.gardarel.search.redesigned.helper.filters.SearchFilterHelperViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import logging.Logger

class SearchPageViewModel @AssistedInject constructor(
    private val logger: Logger,
    private val resources: Resources,
    private val reservationRepository: ReservationRepository,
    @Assisted private val bottomSheetHelper: BottomSheetHelper,
    @Assisted private val placeAndClassPickerViewModel: PlaceAndClassPickerViewModel,
    @Assisted private val searchResultHelperViewModel: SearchResultHelperViewModel,
    @Assisted private val searchFilterViewModel: SearchFilterHelperViewModel,
    @Assisted searchLocation: SearchParams.SearchLocation,
) : ViewModel() {

    /**
     * Text locations keep their string as an address area, and coordinate locations carry latitude
     * and longitude over unchanged.
     */
    private val searchArea: SearchModels.SearchArea = when (searchLocation) {
        is SearchParams.SearchLocation.Text -> SearchModels.SearchArea.SearchAreaFromAddress(
            searchLocation.text
        )
        is SearchParams.SearchLocation.Coordinates -> SearchModels.SearchArea.Coordinates(
            searchLocation.latitude, searchLocation.longitude
        )
    }

    /**
     * Seeded with the initial area so the top bar has location text as soon as it is first built.
     */
    private val searchAreaState = MutableLiveData<SearchModels.SearchArea>(searchArea)

    sealed class SearchMode {
        object ListMode : SearchMode()
        object MapMode : SearchMode()
    }

    /**
     * Starts in ListMode, and publishScreenState falls back to the same mode if the value is null.
     */
    private val modeState = MutableLiveData<SearchMode>(SearchMode.ListMode)
    private val activeFilterCount = MutableLiveData(0)
    /**
     * Holds a Loading wrapper around the previous data while a fetch runs, then whatever Resource
     * the repository returns.
     */
    private val storageDomains = MutableLiveData<Resource<List<StorageDomainNW>>>()
    /**
     * Recomputed whenever applied filters or storage domains emit.
     */
    private val classInfoState = MediatorLiveData<SelectedClassInfoState>()


    sealed class ViewEvent {
        object OpenFilters : ViewEvent()
    }

    private val events = SingleLiveEvent<ViewEvent>()

    data class TopBarState(
        val locationText: String,
        val selectedClassInfoState: SelectedClassInfoState,
        val activeFilterCount: Int,
        val onBackClicked: BackClickHandler,
        val onSearchBarClicked: SearchBarClickHandler,
        val onFilterClicked: () -> Unit,
    )

    /**
     * Rebuilt in full from classInfoState, searchAreaState and activeFilterCount whenever any of
     * them emits.
     */
    private val topBarState = MediatorLiveData<TopBarState>()

    data class ScreenState(
        val mode: SearchMode,
        val topBarState: TopBarState,
        val onBackClicked: BackClickHandler,
    )

    private val screenState = MediatorLiveData<ScreenState>()

    /**
     * Dagger supplies the logger, resources and repository, while the caller passes the location
     * and the helper objects for each screen.
     */
    @AssistedFactory
    fun interface ViewModelFactory {
        fun create(
            searchLocation: SearchParams.SearchLocation,
            placeAndClassPickerViewModel: PlaceAndClassPickerViewModel,
            searchResultHelperViewModel: SearchResultHelperViewModel,
            searchFilterViewModel: SearchFilterHelperViewModel,
            bottomSheetHelper: BottomSheetHelper,
        ): SearchPageViewModel
    }

    /**
     * Kept in a field so the same instance can be passed to removeObserver in onCleared.
     */
    private val filterListener = ActionClickHandler(this)

    init {
        // Setup screenState
        screenState.addSource(searchAreaState) { publishScreenState() }
        // Top bar changes already reach screenState through topBarState, so a search area or
        // filter count change can publish the screen state twice.
        screenState.addSource(modeState) { publishScreenState() }
        screenState.addSource(activeFilterCount) { publishScreenState() }
        screenState.addSource(topBarState) { publishScreenState() }
        // Starts the fetch before the mediators are wired, and classInfoState picks up whatever
        // storageDomains holds once it gains an active observer.
        loadSupportedStorageDomains()

        val classInfoSources = listOf(
            searchFilterViewModel.appliedFilters,
            storageDomains,
        )
        for (source in classInfoSources) {
            classInfoState.addSource(source) {
                updateClassInfoState()
            }
        }
        val topBarSources = listOf(
            classInfoState,
            searchAreaState,
            activeFilterCount,
        )
        for (source in topBarSources) {
            topBarState.addSource(source) {
                topBarState.value = makeTopBarState()
            }
        }

        // observeForever is not tied to a lifecycle, so it must be removed in onCleared, or the
        // filter helper keeps a reference to this view model.
        searchFilterViewModel.appliedFilters.observeForever(filterListener)
        // Pushes the initial area into both helpers so they start from the same location as the
        // top bar.
        updateSearchArea(searchArea)
    }

    override fun onCleared() {
        super.onCleared()
        searchFilterViewModel.appliedFilters.removeObserver(filterListener)
    }

    private val onSearchBarClicked = SearchBarClickHandler(this, 2)
    private val onBackClicked = BackClickHandler(this, 1)

    private fun loadSupportedStorageDomains() {
        // Reuses the current list, which is null on the first load, so stale data can stay visible
        // while the reload runs.
        val current = storageDomains.value?.data
        storageDomains.value = Loading(current)
        viewModelScope.launch {
            // Runs in viewModelScope, so the request is cancelled when the view model is cleared
            // and no result is written afterwards.
            storageDomains.value = reservationRepository.getSupportedStorageDomainsOrdered()
        }
    }

    private fun makeTopBarState(): TopBarState {
        // Only address areas show their own text, coordinate and other areas share one string
        // resource, and a null area gives empty text.
        val locationText = when (val localSearchArea = searchAreaState.value) {
            is SearchModels.SearchArea.SearchAreaFromAddress -> {
                localSearchArea.text
            }
            is SearchModels.SearchArea.Coordinates -> {
                resources.getString(R.string.search_coordinates)
            }
            is SearchModels.SearchArea.SearchAreaOther -> {
                resources.getString(R.string.search_coordinates)
            }
            null -> ""
        }
        // Defaults cover sources that have not emitted yet, giving no class selection and zero
        // active filters.
        val selectedClassInfoState = classInfoState.value ?: SelectedClassInfoState.None
        val activeFilters = activeFilterCount.value ?: 0
        return TopBarState(
            locationText = locationText,
            selectedClassInfoState = selectedClassInfoState,
            activeFilterCount = activeFilters,
            onBackClicked,
            onSearchBarClicked,
            onFilterClicked = bottomSheetHelper::onAllFiltersClicked,
        )
    }

    fun updateSearchArea(searchArea: SearchModels.SearchArea) {
        // Compared first so the helpers are not updated again with an area equal to the current
        // one.
        if (searchResultHelperViewModel.searchArea != searchArea) {
            searchResultHelperViewModel.updateSearchArea(searchArea)
        }
        if (searchFilterViewModel.searchQuery.value != searchArea) {
            // Setting a LiveData value notifies observers even when the value is equal, which the
            // guard above avoids.
            searchFilterViewModel.searchQuery.value = searchArea
        }
    }

    private fun updateClassInfoState() {
        // Missing filters count as no selected storage classes.
        val storageClasses = searchFilterViewModel.appliedFilters.value?.storageClasses ?: emptyList()
        val domains = storageDomains.value
        // The domains are passed as they stand, including null or a Loading wrapper, so the
        // factory decides how to show a pending load.
        classInfoState.value = PlaceAndClassStateFactory.createStateWithPresetDomains(
            resources, storageClasses, domains, ClassSelectionHandler(this, 3)
        )
    }

    private fun publishScreenState() {
        val mode = modeState.value ?: SearchMode.ListMode
        // Builds the top bar directly if topBarState has not emitted yet, so the first screen
        // state always has a top bar.
        val topBar = topBarState.value ?: makeTopBarState()
        screenState.value = ScreenState(
            mode = mode,
            topBarState = topBar,
            onBackClicked = onBackClicked,
        )
    }
}
