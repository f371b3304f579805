/*
 * Keeps two filter sets, the applied one and a pending one under edit, and shows the pending set
 * as UI state. The helpers read and replace the pending set through filtersDelegate, which routes
 * each change into applyFilters. Each change to the pending filters or the search query starts a
 * debounced result-count request and, unless only the price range changed, a price-graph request.
 * The uiState mediator is rebuilt from the pending filters and both results. trackFilterChanges
 * copies the pending set into the applied set and logs one analytics event per active filter.
 */
package com.gardarel.search.redesigned.helper.filters

import analytics.AnalyticsEvent
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.android.R
import com.gardarel.models.FilterBundle
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.search.SearchModels
import com.gardarel.repositories.network.search.SearchModels.SearchArea
import com.gardarel.repositories.network.search.result.SearchListingPriceGraphPoints
import com.gardarel.utils.toCamelCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import logging.Logger
import remoteconfig.RemoteConfigRepository
import temporal.TemporalHelper
import ui.Button

class SearchFilterHelperViewModel
@AssistedInject
constructor(
	private val resources: Resources,
	private val searchRepository: SearchModels,
	listingRepository: ListingRepository,
	private val logger: Logger,
	remoteConfigRepository: RemoteConfigRepository,
	private val temporalHelper: TemporalHelper,
	private val featuresFilterHelperFactory: FeaturesFilterHelper.Factory,
	@Assisted preAppliedFilters: FilterBundle?
) : ViewModel() {

	@AssistedFactory
	interface Factory {
		fun create(preAppliedFilters: FilterBundle?): SearchFilterHelperViewModel
	}

	private val closeSearchFilters = SingleLiveEvent<Unit>()

	// Both sets start from the same value, so trackFilterChanges returns early until the pending
	// set changes.
	private val appliedFilters = MutableLiveData<FilterBundle?>(
		preAppliedFilters ?: defaultFilters())
	private val pendingFilters = MutableLiveData<FilterBundle?>(
		preAppliedFilters ?: defaultFilters())
	val searchQuery = MutableLiveData<SearchArea>()
	// Read once at construction, so every result-count request in this instance uses the same
	// flag.
	private val temporalFlag = temporalHelper.isTemporalSearchOn()

	private var resultCountJob: Job? = null
	// Mediator sources only run while the mediator has an active observer; here that observer is
	// the uiState mediator, which lists resultCount as a source.
	private val resultCount = MediatorLiveData<Resource<Int>>().apply {
		addSource(pendingFilters) { refreshResultCount() }
		addSource(searchQuery) { refreshResultCount() }
	}

	private var priceGraphJob: Job? = null
	private val priceGraph = MediatorLiveData<Resource<SearchListingPriceGraphPoints>>().apply {
		addSource(pendingFilters) { refreshPriceGraph() }
		addSource(searchQuery) { refreshPriceGraph() }
	}

	// False when the last applyFilters changed minPrice or maxPrice; refreshPriceGraph then skips
	// its reload, so moving the price range does not redraw the graph it is set against.
	private var isSynced = true

	// region helpers

	// Lets the helpers read the pending filters and replace them
	private val filtersDelegate = object : FiltersDelegate {
		override fun getFilters(): FilterBundle? = pendingFilters.value

		// Helper edits go through applyFilters so isSynced is updated before pendingFilters emits.
		override fun setFilters(filters: FilterBundle?) {
			applyFilters(filters)
		}
	}

	private val locationHelper = LocationHelper(resources, filtersDelegate, logger)
	private val sizeHelper = SizeHelper(resources, filtersDelegate, logger)
	private val storageClassHelper = StorageClassHelper(resources, filtersDelegate)
	private val featuresHelper = featuresFilterHelperFactory.create(viewModelScope, filtersDelegate)
	private val uiHelper = UiHelper(this)

	// endregion

	val uiState = MediatorLiveData<SearchFilterState>().apply {
		addSource(pendingFilters) { publishUiState() }
		addSource(resultCount) { publishUiState() }
		addSource(priceGraph) { publishUiState() }
	}

	// Publishes once at once so uiState has a value before any filter or result emits.
	init {
		publishUiState()

		// The view model has no lifecycle, so it observes forever and must remove the observer in
		// onCleared.
		featuresHelper.featuresState.observeForever(uiHelper)
	}

	override fun onCleared() {
		super.onCleared()
		featuresHelper.featuresState.removeObserver(uiHelper)
	}

	//region api

	// Commits the pending filters and logs every filter that is set
	fun trackFilterChanges(impressionId: String) {
		// Compared with equals; an unchanged pending set logs nothing.
		if (appliedFilters.value == pendingFilters.value) {
			return
		}
		appliedFilters.value = pendingFilters.value
		if (appliedFilters.value == null) {
			return
		}

		appliedFilters.value?.let { filters ->
			val storageType = when {
				// A vehicle filter that also includes item storage is logged as "both" and not as
				// "vehicleStorage".
				filters.isVehicleStorage && filters.includesItemStorage -> "both"
				filters.isVehicleStorage -> "vehicleStorage"
				filters.isSelfStorage -> "selfStorage"
				else -> null
			}
			if (storageType != null) {
				logger.log(AnalyticsEvent.SearchFilterApplied("canStoreVehicle", storageType, impressionId), false)
			}
		}
		appliedFilters.value?.exposures?.forEach { exposure ->
			logger.log(AnalyticsEvent.SearchFilterApplied("exposure", exposure.toCamelCase(), impressionId), false)
		}
		appliedFilters.value?.let { filters ->
			filters.minLength?.let {
				logger.log(AnalyticsEvent.SearchFilterApplied("minLength", it.toString(), impressionId), false)
			}
			// Width is left out of the log when self storage is selected.
			val minWidth = if (!filters.isSelfStorage) filters.minWidth else null
			minWidth?.let {
				logger.log(AnalyticsEvent.SearchFilterApplied("minWidth", it.toString(), impressionId), false)
			}
		}
		appliedFilters.value?.let { filters ->
			filters.minSize?.let {
				logger.log(AnalyticsEvent.SearchFilterApplied("minSize", it.toString(), impressionId), false)
			}
			filters.maxSize?.let {
				logger.log(AnalyticsEvent.SearchFilterApplied("maxSize", it.toString(), impressionId), false)
			}
		}
		appliedFilters.value?.let { filters ->
			filters.minPrice?.let {
				logger.log(AnalyticsEvent.SearchFilterApplied("minPrice", it.toString(), impressionId), false)
			}
			filters.maxPrice?.let {
				logger.log(AnalyticsEvent.SearchFilterApplied("maxPrice", it.toString(), impressionId), false)
			}
		}
		appliedFilters.value?.featureIds?.forEach { featureId ->
			logger.log(AnalyticsEvent.SearchFilterApplied("feature", featureId.toCamelCase(), impressionId), false)
		}
		// Logged whenever it is non-null, so a false value is logged too.
		appliedFilters.value?.hasFirstMonthDiscount?.let {
			logger.log(AnalyticsEvent.SearchFilterApplied("hasFirstMonthDiscount", it.toString(), impressionId), false)
		}
	}

	// appliedFilters is still unset while it is being initialized
	@Suppress("UNNECESSARY_SAFE_CALL")
	private fun defaultFilters() = FilterBundle(storageClasses = appliedFilters?.value?.storageClasses)

	//endregion

	private fun publishUiState() {
		// With no pending filters, uiState keeps its last value.
		val state = pendingFilters.value ?: return
		// During Loading this still holds the previous points, because refreshPriceGraph carries
		// them into the Loading state.
		val pricePoints = priceGraph.value?.value?.pricePoints
		uiState.value = SearchFilterState(
			locationData = locationHelper.invoke(state),
			sizeData = storageClassHelper.invoke(state),
			priceData = sizeHelper.invoke(state, pricePoints),
			featureData = featuresHelper.invoke(state),
			button = getButtonState(),
			resetFunc = { applyFilters(defaultFilters()) },
			invokeSearch = { refreshResultCount() })
	}

	private fun getButtonState(): Button {
		val loading = resultCount.value is Loading
		// For example, a count of 150 shows the count itself, and 350 shows the capped text with
		// 200.
		val text = when (val resultCount = resultCount.value) {
			is Loading -> ""
			is Failure -> resources.getString(R.string.view_results)
			is Success -> when {
				resultCount.value <= 0 -> resources.getString(R.string.no_available_spaces)
				resultCount.value <= 200 -> resources.getString(R.string.show_no_spaces, resultCount.value)
				else -> resources.getString(R.string.show_max_spaces, 200)
			}
			null -> resources.getString(R.string.view_results)
		}

		return Button(
			text = text,
			loading = loading,
			onClick = { refreshResultCount() })
	}

	private fun refreshPriceGraph() {
		if (!isSynced) {
			return
		}

		// Keeps the old points visible while loading, then cancels the running request so only the
		// newest response is written.
		priceGraph.value = Loading(priceGraph.value?.value)
		priceGraphJob?.cancel()
		priceGraphJob = viewModelScope.launch {
			// With no query set, a SearchAreaFromAddress fallback is used.
			val area = searchQuery.value ?: SearchArea.SearchAreaFromAddress("")
			val filters = pendingFilters.value
			priceGraph.value = searchRepository.getPriceGraphPoints(area, filters)
		}
	}

	private fun refreshResultCount() {
		// Unlike the price graph, no previous count is kept, so the button shows empty, loading
		// text.
		resultCount.value = Loading(null)
		resultCountJob?.cancel("Query updated")
		resultCountJob = viewModelScope.launch {
			// Debounce: a call within 100 ms cancels this job while it waits, so three quick edits
			// make one request.
			delay(100)
			val area = searchQuery.value ?: SearchArea.SearchAreaFromAddress("")
			val filters = pendingFilters.value
			resultCount.value = searchRepository.getResultCount(
				area,
				filters,
				temporalTimingOn = temporalFlag,
				collectCounts = true)
		}
	}

	private fun applyFilters(filters: FilterBundle?) {
		// For example, changing minPrice from 10 to 20 sets false; changing only size with the
		// same prices sets true.
		isSynced = pendingFilters.value?.maxPrice == filters?.maxPrice &&
			pendingFilters.value?.minPrice == filters?.minPrice

		// Skipping an equal value avoids re-triggering both refreshes and a uiState rebuild.
		if (pendingFilters.value != filters) {
			pendingFilters.value = filters
		}
	}
}
