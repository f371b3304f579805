/*
 * Merges the search center, the editing or results mode and the active filter count into one
 * ScreenState for the UI. Every source change rebuilds that state with the same three handlers.
 * setSearchCenter pushes centers to the result presenter and the filter view model. Back either
 * leaves results mode or emits BackEvent.
 */
package com.gardarel.search.redesigned

import app.analytics.Logger
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import livedata.SingleLiveEvent
import app.search.factories.SearchDataObserver
import app.filter.SearchFiltersViewModel as HostViewModel
import search.SearchRepository.SearchQuery
import app.search.AutocompleteViewModel
import app.search.PredictionEntry
import app.search.SearchViewModel as SearchResultPresenter

class SearchViewModel(
    private val logger: Logger,
    private val resources: Resources,
    private val placePickerPresenter: AutocompleteViewModel,
    val searchResultPresenter: SearchResultPresenter,
    private val searchFilterPresenter: HostViewModel,
    initialSearchCenter: String,
) : ViewModel() {
    internal val searchCenterState = MutableLiveData<SearchQuery>(SearchQuery.LocationQuery(initialSearchCenter))
    private val screenModeState = MutableLiveData<SearchMode>(SearchMode.EditingMode)
    val activeFilterCountState = MutableLiveData(0)
    val events = SingleLiveEvent<SearchEvent>()

    /**
     * A MediatorLiveData watches its sources only while it has active observers, so its value
     * stays null until the UI observes it.
     */
    val screenState = MediatorLiveData<ScreenState>()

    val filterListener = SearchDataObserver(this)

    init {
        val initialSearchCenter = SearchQuery.LocationQuery(initialSearchCenter)
        screenState.addSource(searchCenterState) { updateScreenState() }
        screenState.addSource(screenModeState) { updateScreenState() }
        screenState.addSource(activeFilterCountState) { updateScreenState() }
        searchFilterPresenter.filters.observeForever(filterListener)
        // searchCenterState already holds this query from its initializer, so this call only
        // updates the result presenter and the filter view model.
        setSearchCenter(initialSearchCenter)
    }

    private fun updateScreenState() {
        val currentSearchCenter: SearchQuery? = searchCenterState.value
        // For example, SearchCoordinates shows the map_area string, and a LocationQuery with query
        // "Oslo" shows "Oslo".
        val currentSearchCenterString = when (currentSearchCenter) {
            is SearchQuery.LocationQuery -> currentSearchCenter.query
            is SearchQuery.SearchCoordinates -> resources.getString(com.gardarel.js.R.string.map_area)
            // With no center yet, or another kind of query, the search bar text is empty.
            else -> ""
        }
        val currentMode: SearchMode = screenModeState.value ?: SearchMode.EditingMode
        val currentFilterCount = activeFilterCountState.value ?: 0

        // ScreenState is a data class, and lambdas compare by reference. Because the same handler
        // instances are passed every time, two states with equal mode, text and count are equal.
        screenState.value = ScreenState(
            currentMode,
            currentSearchCenterString,
            currentFilterCount,
            onSearchIconClicked,
            onBackClicked,
            onPredictionClicked)
    }

    /**
     * Starts a fresh autocomplete session with an empty query, then switches to results mode.
     */
    private val onSearchIconClicked: () -> Unit = {
        placePickerPresenter.sessionToken = AutocompleteSessionToken.newInstance()
        placePickerPresenter.query.value = ""
        screenModeState.value = SearchMode.ResultsMode
    }

    /**
     * Logs with true, then stores the prediction's full text as the center, both outward and in
     * searchCenterState. That rebuilds ScreenState, and the handler then returns to editing mode.
     */
    private val onPredictionClicked: (PredictionEntry) -> Unit = { predictionEntry ->
        placePickerPresenter.logSearchEvent(true)
        val selectedLocation = predictionEntry.fullText
        setSearchCenter(SearchQuery.LocationQuery(selectedLocation))
        searchCenterState.value = SearchQuery.LocationQuery(selectedLocation)
        screenModeState.value = SearchMode.EditingMode
    }

    internal val onBackClicked: () -> Unit = {
        val currentMode = screenState.value?.mode
        if (currentMode == SearchMode.ResultsMode) {
            placePickerPresenter.logSearchEvent(false)
            screenModeState.value = SearchMode.EditingMode
        } else if (currentMode == SearchMode.EditingMode || currentMode == null) {
            events.value = SearchEvent.BackEvent
        }
    }

    internal fun setSearchCenter(newSearchCenter: SearchQuery) {
        // Each target is written only when its value differs, so passing the current center again
        // sets nothing.
        if (searchResultPresenter.pendingSearch != newSearchCenter) {
            searchResultPresenter.searchQuery.value = newSearchCenter
        }
        val liveData = searchFilterPresenter.searchCenter
        if (liveData.value != newSearchCenter) {
            liveData.value = newSearchCenter
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Observers added with observeForever are never removed automatically. Without this call,
        // the filter view model would keep this view model referenced.
        searchFilterPresenter.filters.removeObserver(filterListener)
    }

    sealed class SearchMode {
        object ResultsMode : SearchMode()
        object EditingMode : SearchMode()
    }

    sealed class SearchEvent {
        object BackEvent : SearchEvent()
    }

    data class ScreenState(
        val mode: SearchMode,
        val searchBarText: String,
        val activeFilterCount: Int,
        val onSearchIconClicked: () -> Unit,
        val onBackClicked: () -> Unit,
        val onPredictionClicked: (PredictionEntry) -> Unit)

    interface Factory {
        fun create(
            placePickerPresenter: AutocompleteViewModel,
            searchResultPresenter: SearchResultPresenter,
            searchFilterPresenter: HostViewModel,
            initialSearchCenter: String): SearchViewModel
    }
}
