/*
 * Runs listing searches and turns their results into the list rows, map markers, center pin, peek
 * header and camera moves of a search results screen. Setting searchArea or filterBundle makes
 * refreshResult start a new search. That search waits briefly, so a newer change can cancel it,
 * then stores its Loading, Success or Failure in resultResource, emits a camera action and logs an
 * analytics event. Any change to resultResource, selectedCard or the ghost listing form state
 * makes updateState rebuild one ViewModelState snapshot for the UI. Taps on listing cards and
 * price info are delivered as DeclineEvent values through events.
 */
package com.gardarel.search.redesigned.helper

import analytics.AnalyticsEvent
import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.gardarel.listings.questionnaire.spacetraceeducation.parseDateTime
import com.gardarel.models.FilterBundle
import com.gardarel.models.ListingMetadataHelper
import com.gardarel.models.ListingMetadataKeys
import com.gardarel.models.UserMetadataHelper
import com.gardarel.neighborutils.ListingReceiptBreakDownData
import com.gardarel.neighborutils.ListingTextFormatter
import com.gardarel.neighborutils.NeighborUtils
import com.gardarel.search.redesigned.helper.StorageDomainObserver
import com.gardarel.neighborutils.ghostlisting.GhostListingLeadFormViewModel
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.search.SearchModels
import com.gardarel.repositories.network.search.SearchModels.SearchArea
import com.gardarel.repositories.network.search.result.SearchResult
import com.gardarel.repositories.network.search.result.SearchResultListing
import com.gardarel.utils.ListingChecks
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import listingcards.ListingResultCardHelper
import livedata.SingleLiveEvent
import logging.Logger
import org.joda.time.DateTime
import remoteconfig.RemoteConfigRepository
import temporal.TemporalHelper

/**
 * Built through Factory with one GhostListingLeadFormViewModel, whose screenState feeds both the
 * state rebuild and the ghost form row.
 */
class SearchResultHelperViewModel(
    private val searchRepository: SearchModels,
    private val logger: Logger,
    remoteConfigRepository: RemoteConfigRepository,
    private val resources: Resources,
    private val store: SessionStore,
    neighborUtils: NeighborUtils,
    private val storageDomainObserver: StorageDomainObserver,
    private val listingRepository: ListingRepository,
    private val temporalHelper: TemporalHelper,
    private val ghostListingLeadFormViewModel: GhostListingLeadFormViewModel,
) : ViewModel() {
    /**
     * Any value set here restarts the search through resultResource. MediatorLiveData only listens
     * to its sources while it has an active observer, so this holds while viewModelState is
     * observed.
     */
    val searchArea = MutableLiveData<SearchArea>()
    /**
     * Assigned only after a successful search, so reading it before the first success throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lastSearchArea: SearchArea
    /**
     * updateState uses this helper's neighborUtils and resources to build each card's price info
     * and distance text.
     */
    private val listingResultCardHelper = ListingResultCardHelper(
        resources,
        neighborUtils,
        ActionClickHandler(this)
    )
    /**
     * Setting a card only triggers a rebuild of viewModelState; updateState itself never reads
     * this value.
     */
    val selectedCard = MutableLiveData<ListingResultCardHelper.Card>()
    /**
     * Read once when the view model is created, so later changes in temporalHelper are not seen.
     * It is passed to every search and decides between the no-results row and the ghost form row.
     */
    private val ghostListingEnabled = temporalHelper.isGhostListingEnabled()
    val filterBundle = MutableLiveData<FilterBundle>()
    /**
     * Both sources call refreshResult, so each change of area or filters cancels any running
     * search and starts a new one.
     */
    private val resultResource = MediatorLiveData<Resource<SearchResult>>().apply {
        addSource(searchArea) { refreshResult() }
        addSource(filterBundle) { refreshResult() }
    }
    /**
     * The flow has no replay, so a camera action emitted while nothing collects it is dropped.
     * When collectors are present, emit suspends the search coroutine until they have received it.
     */
    private val cameraActions = MutableSharedFlow<ChartGraphData>()
    val cameraActionFlow: SharedFlow<ChartGraphData> = cameraActions

    /**
     * Every change of these sources rebuilds the whole state in updateState; no earlier snapshot
     * is updated in place.
     */
    val viewModelState: MediatorLiveData<ViewModelState> = run {
        // relays its source so that any value posted to it rebuilds the state
        val refreshTriggerSource = MutableLiveData<Unit>()
        val refreshTrigger = MediatorLiveData<Unit>().apply {
            addSource(refreshTriggerSource) { value = it }
        }
        MediatorLiveData<ViewModelState>().apply {
            addSource(resultResource) { updateState() }
            addSource(selectedCard) { updateState() }
            addSource(refreshTrigger) { updateState() }
            addSource(ghostListingLeadFormViewModel.screenState) { updateState() }
        }
    }

    /**
     * Set from the card and price info click callbacks that updateState attaches to each card.
     */
    val events = SingleLiveEvent<DeclineEvent>()
    /**
     * Holds the running search so the next refreshResult can cancel it before launching its own.
     */
    private var searchJob: Job? = null

    /**
     * Lazy, so a single trace is created on the first search and every later search starts and
     * stops that same trace.
     */
    private val searchTrace = lazy {
        logger.createTrace()
    }

    val searchId = MutableLiveData<String>()

    /**
     * Camera instruction sent once per successful search. None is sent when a location or address
     * search returns no listings and no center.
     */
    abstract class ChartGraphData {
        data object DoNotMoveCamera : ChartGraphData()

        data class CenterMap(
            val latitude: Double,
            val longitude: Double,
        ) : ChartGraphData()

        data class MoveCameraToLatLngBound(val latLngBounds: LatLngBounds) : ChartGraphData()
    }

    /**
     * contentKey lets the UI tell peek contents apart. ErrorPeek uses a fixed key, so a new retry
     * lambda does not count as new content, while ResultsPeek adds its text, so a text for 3
     * results and one for 4 results get different keys.
     */
    abstract class ViewModelStateAction {
        abstract fun contentKey(): String

        data class ErrorPeek(
            val retryAction: () -> Unit,
        ) : ViewModelStateAction() {
            override fun contentKey() = "ErrorPeek"
        }

        object LoadingPeek : ViewModelStateAction() {
            override fun contentKey() = "LoadingPeek"
        }

        data class ResultsPeek(val text: String) : ViewModelStateAction() {
            override fun contentKey() = "resultsPeek${text}"
        }
    }

    /**
     * One full snapshot for the screen, rebuilt from scratch by updateState on each change.
     */
    data class ViewModelState(
        val peek: ViewModelStateAction,
        val resultListItems: ArrayList<ResultListItem>,
        val mapMarkerItems: ArrayList<ListingResultCardHelper.CardItem>,
        val centerPinState: CenterPinState,
        val showSearchThisAreaButton: Boolean,
        val onUserMovedCamera: () -> Unit,
    )

    /**
     * Title and body of the center pin's info window. Only address searches fill it, using an
     * uppercased string resource as title and the address as body.
     */
    data class InfoWindowData(
        val title: String,
        val body: String,
    )

    interface Factory {
        fun create(ghostListingFormViewModel: GhostListingLeadFormViewModel): SearchResultHelperViewModel
    }

    /**
     * Returns without changes while no area is set. The Loading value keeps the previous result's
     * data, so updateState goes on showing the old cards, not placeholders, until the new result
     * arrives.
     */
    fun refreshResult() {
        if (searchArea.value == null) { return }
        resultResource.value = Loading(resultResource.value?.dataOrNull())
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // debounce: a newer refresh cancels this job while it waits
            delay(100)

            // The trace is started after the delay, so a search cancelled during the wait never
            // starts it.
            searchTrace.value.start(null,
                "countOnly" to "false",
                "microservice" to "true",
                "experience" to "new"
            )
            // A newer refresh that cancels this search stops its trace too.
            coroutineContext.job.invokeOnCompletion { if (it is CancellationException) searchTrace.value.stop() }
            // The empty address fallback is only used if searchArea was cleared during the wait.
            val searchArea = searchArea.value ?: SearchArea.SearchAreaFromAddress("")

            val filters = filterBundle.value
            val result = searchRepository.search(searchArea, filters, false, true, ghostListingEnabled)

            // update the search results and send the next camera event
            resultResource.value = result
            // On a non-success result, the trace stops and nothing else happens. There is no
            // camera move, no analytics and no change to lastSearchArea, searchId or
            // priorSearchId.
            if (result !is Success) {
                searchTrace.value.stop()
                return@launch
            }
            lastSearchArea = searchArea
            val searchResult = result.data
            // Location and address searches fit the camera to the listings or center on the
            // result. For example, three listings give bounds that include all three points, and
            // no listings with a known center give CenterMap. Map drag searches leave the camera
            // where the user put it.
            when (searchArea) {
                is SearchArea.SearchAreaFromLocation, is SearchArea.SearchAreaFromAddress -> {
                    val userLocation = searchResult.center
                    val listings = searchResult.listings
                    if (listings != null && listings.isNotEmpty()) {
                        val bounds =
                            LatLngBounds.builder()
                                .apply {
                                    listings.forEach {
                                        include(
                                            LatLng(
                                                it.latitude,
                                                it.longitude
                                            )
                                        )
                                    }
                                }.build()
                        cameraActions.emit(ChartGraphData.MoveCameraToLatLngBound(bounds))
                    } else if (userLocation != null && (listings == null || listings.isEmpty())) {
                        cameraActions.emit(ChartGraphData.CenterMap(userLocation.latitude, userLocation.longitude))
                    }
                }
                is SearchArea.SearchAreaFromMapDrag -> {
                    cameraActions.emit(ChartGraphData.DoNotMoveCamera)
                }
            }

            val listingResults = searchResult.listings
            if (!listingResults.isNullOrEmpty()) {
                // Mode is "total" if any listing shows a total price for its state, otherwise
                // "subtotal". The property is only set when there is at least one listing.
                val state = if (listingResults.any { storageDomainObserver.showsTotalPrice(it.state) }) {
                    "total"
                } else {
                    "subtotal"
                }
                logger.setUserProperty(
                    "priceBreakdownMode",
                    state
                )
            }
            searchId.value = searchResult.searchId

            val resultIdsList = searchResult.listings?.map { it.id }?.let { ArrayList(it) }
            // Counts lead-only listings among the first ten, and only when there are at least ten.
            // For example, 3 of the first 10 give 0.3 for formatPercentage, while 9 listings give
            // null and the event gets "".
            val countFilterGhostTopThreeResults: Int? = searchResult.listings?.let { listings ->
                listings
                    .take(10).takeIf { it.size == 10 }?.count { it.leadOnly == true }
            }

            // The values are stringified with toString on nullable numbers, so a missing center or
            // listings list is logged as the text "null" rather than "".
            logger.logEvent(
                AnalyticsEvent.Custom("search").apply {
                    eventMap =
                        mapOf<String, Any>(
                            "lat" to (searchResult.center?.latitude.toString()),
                            "lng" to (searchResult.center?.longitude.toString()),
                            "searchTerm" to searchArea.searchTerm(),
                            "searchId" to (searchResult.searchId ?: ""),
                            "priorSearchId" to (store.getString("priorSearchId", null) ?: ""),
                            "query" to (searchResult.query ?: ""),
                            "numResults" to (searchResult.listings?.size.toString()),
                            "searchType" to ((when (filters) {
                                // No filter bundle, or one with neither storage type, logs
                                // searchType as "".
                                null -> null
                                else -> when (filters) {
                                    else -> when {
                                        // This combination is checked first, so a bundle flagged
                                        // for vehicle and also self storage logs "both" rather
                                        // than "vehicle_storage".
                                        filters.isVehicleStorage && filters.isAlsoSelfStorage -> "both"
                                        filters.isVehicleStorage -> "vehicle_storage"
                                        filters.isSelfStorage -> "self_storage"
                                        else -> null
                                    }
                                }
                            }) ?: ""),
                            "mapDrag" to (searchArea is SearchArea.SearchAreaFromMapDrag).toString(),
                            "topTwentyListingIds" to (resultIdsList?.take(20)
                                ?: emptyList<Int>()),
                            "topFiftyListingIds" to (resultIdsList?.take(50)
                                ?: emptyList<Int>()),
                            "storageClasses" to ((when (filters) {
                                // Each storage class is logged as parent and class joined by a
                                // dash, with missing parts left empty. For example, parent "a"
                                // with no class logs "a-".
                                null -> null
                                else -> when (filters) {
                                    else -> filters?.storageClasses?.map { "${it.parentDomainParamValue ?: ""}-${it.classParamValue ?: ""}" }?.map { it }
                                }
                            }) ?: emptyList<String>()),
                            "minLengthFilter" to (when (filters) {
                                // With no filters, or no minimum length, toString logs the text
                                // "null".
                                null -> null
                                else -> when (filters) {
                                    else -> filters?.minLength()
                                }
                            }).toString(),
                            "topTenLeadOnlyPercentage" to ((countFilterGhostTopThreeResults?.let { it / 10.0 }?.let { ListingChecks.formatPercentage(it) }) ?: ""),
                            "numberOfGhostListings" to (searchResult.countVisibleGhostListings.toString()),
                            "numberOfExcludedGhostListings" to (searchResult.countFilteredGhostListings.toString())
                        )
                }, false)

            // Stored after the event is logged, so the next search reports this search's id as its
            // priorSearchId.
            store.putString("priorSearchId", searchResult.searchId)
            searchTrace.value.stop()
        }
    }

    /**
     * Rebuilds the whole screen state from the current resultResource and the ghost form state.
     * Click callbacks are created fresh on each rebuild.
     */
    private fun updateState() {
        val resultListItems = ArrayList<ResultListItem>()
        val mapMarkerItems = ArrayList<ListingResultCardHelper.CardItem>()
        var centerPinState: CenterPinState = CenterPinState.NoCenter
        val resource = resultResource.value
        // True only when there is nothing to show: no resource, or a Loading or Failure result
        // without data. A Loading that still holds the previous data takes the else branch and
        // rebuilds cards from that data.
        if (resource !is Success && resource?.dataOrNull() == null) {
            if (resource is Loading) {
                // Five placeholder rows, indexed 0 to 4.
                for (index in 0 until 5) {
                    resultListItems.add(ResultListItem.LoadingRow(index))
                }
            } else if (resource is Failure) {
                resultListItems.add(ResultListItem.ErrorRow(resource.message) { refreshResult() })
            } else if (resource == null) {
                // The null case is reached when no search has stored a result yet, including when
                // no area is set.
                val message = resources.getString(2132085303)
                resultListItems.add(ResultListItem.ErrorRow(message) { refreshResult() })
            }
        } else {
            // With ghost listings enabled, an empty result shows no no-results row and only the
            // ghost form row added below, if its state exists.
            val listings = resource?.dataOrNull()?.listings ?: emptyList()
            if (listings.isEmpty()) {
                if (!ghostListingEnabled) {
                    resultListItems.add(ResultListItem.NoResultsRow)
                }
            } else {
                // The identity-verified header comes first, and only when there is at least one
                // listing.
                resultListItems.add(ResultListItem.AllHostsAreIdentityVerified)
                val onListingClick: (SearchResultListing, Int) -> Unit = { listing, position ->
                    events.value = DeclineEvent.OpenListingPage(listing.id, position, listing.distanceMiles)
                }
                val onPriceInfoClick: (ListingReceiptBreakDownData) -> Unit = { priceInfo ->
                    events.value = DeclineEvent.OpenListingBreakdownBottomSheet(priceInfo)
                }
                // Builds one card per listing in result order. The same list feeds both the list
                // rows and the map markers.
                val cardItems = listings.mapIndexed { index, listing ->
                    // positions are counted from 1
                    val position = index + 1
                    val onClick = { onListingClick(listing, position) }
                    val ratingText = ListingResultCardHelper.ratingText(
                        listing.metadataItems,
                        listing.user.metadataItems,
                        listing.rating
                    )
                    // A listing counts as new if it was created within the last 14 days of the
                    // device clock.
                    val isNew = parseDateTime(listing.createdAt).isAfter(DateTime().minusDays(14))
                    val priceInfo = listingResultCardHelper.neighborUtils.listingCardPriceInfo(listing.listingLite, false)
                    val photoUrls = listing.photoUrls.let {
                        // A null or empty photo list is replaced by a single default image.
                        if (it.isNullOrEmpty()) listOf("https://assets.example/img/defaultListingImageV2.png") else it
                    }
                    val cardResources = listingResultCardHelper.resources
                    val distanceMiles = listing.distanceMiles
                    // Shows the distance when the result has one, otherwise the location text.
                    // Both are also passed on separately below.
                    val distanceOrLocationText = if (distanceMiles == null) {
                        ListingResultCardHelper.locationText(listing)
                    } else {
                        ListingTextFormatter.formatDistance(cardResources, distanceMiles)
                    }
                    val latLng = LatLng(listing.latitude, listing.longitude)
                    val dimensions = "${listing.length}x${listing.width}"
                    val storageTypeText = ListingTextFormatter.formatStorageType(
                        listing.storageType,
                        ListingMetadataHelper.find(listing.metadataItems, ListingMetadataKeys.StorageTypeDetail)?.value
                    )
                    val hostName = listing.user.hostLite.displayName()
                    val hostAvatar = listing.user.hostLite.avatar()
                    val isIdentityVerified = UserMetadataHelper.isIdentityVerified(listing.user.metadataItems)
                    // Ghost listings are never bookable, and metadata that gives no answer also
                    // counts as not bookable.
                    val isBookable = listing.isGhostListing != true &&
                        (ListingMetadataHelper.isBookable(listing.metadataItems) ?: false)
                    val locationText = ListingResultCardHelper.locationText(listing)
                    val distanceText = listing.distanceMiles?.let { ListingTextFormatter.formatDistance(cardResources, it) }
                    // A missing or non-numeric score becomes 0.
                    val score = ListingMetadataHelper.find(listing.metadataItems, ListingMetadataKeys.Score)
                        ?.value?.toFloatOrNull() ?: 0f
                    val promotions = listingResultCardHelper.externalPromotions(listing.metadataItems)
                    // The promotion percent is only looked up when the price info reports a
                    // promotion, otherwise it stays null.
                    val promotionPercent = if (priceInfo.hasPromotion()) {
                        listingResultCardHelper.promotionPercent(listing.metadataItems)
                    } else {
                        null
                    }
                    ListingResultCardHelper.CardItem(
                        listing.id,
                        position,
                        hostAvatar,
                        hostName,
                        photoUrls,
                        distanceOrLocationText,
                        dimensions,
                        storageTypeText,
                        priceInfo,
                        listing.canStoreVehicle,
                        ratingText,
                        isNew,
                        isIdentityVerified,
                        isBookable,
                        latLng,
                        promotions,
                        promotionPercent,
                        score,
                        locationText,
                        distanceText,
                        listing.featuredReviewComment,
                        listing.user.hostingMonths,
                        onClick,
                        onPriceInfoClick
                    )
                }
                // For five cards the rows are header, cards 1 to 3, banner, then cards 4 and 5.
                // With fewer than three cards there is no banner.
                cardItems.forEachIndexed { index, cardItem ->
                    resultListItems.add(ResultListItem.ListingCardRow(cardItem))
                    // banner goes after the third card
                    if (index == 2) {
                        resultListItems.add(ResultListItem.FreeCancellationBanner)
                    }
                }
                mapMarkerItems.addAll(cardItems)
                // The center pin is only set from a Success result, so a Loading result with old
                // data shows no pin. Location searches get a pin without an info window, address
                // searches get one with an info window, and map drag searches get none.
                if (resource is Success) {
                    val center = resource.dataOrNull()?.center
                    centerPinState = if (center != null) {
                        when (val area = searchArea.value) {
                            is SearchArea.SearchAreaFromLocation ->
                                CenterPinState.Visible(LatLng(center.latitude, center.longitude), null)
                            is SearchArea.SearchAreaFromAddress ->
                                CenterPinState.Visible(
                                    LatLng(center.latitude, center.longitude),
                                    InfoWindowData(resources.getString(2132082846).uppercase(), area.address)
                                )
                            else -> CenterPinState.NoCenter
                        }
                    } else {
                        CenterPinState.NoCenter
                    }
                }
            }
            // The ghost form row is added at the end of the list, after any cards, and only when
            // its screen state has a value.
            if (ghostListingEnabled) {
                ghostListingLeadFormViewModel.screenState.value?.let {
                    resultListItems.add(ResultListItem.GhostListingFormRow(it))
                }
            }
        }
        // A missing resource shows the same error peek as a failure. On success, zero listings use
        // a fixed string, and any other count uses a plural string with the count as both quantity
        // and format argument.
        val peek = when (val current = resultResource.value) {
            is Loading -> ViewModelStateAction.LoadingPeek
            is Failure -> ViewModelStateAction.ErrorPeek { refreshResult() }
            is Success -> {
                val size = current.data.listings?.size ?: 0
                if (size == 0) {
                    ViewModelStateAction.ResultsPeek(resources.getString(2132084400))
                } else {
                    ViewModelStateAction.ResultsPeek(resources.getQuantityString(2131951625, size, size))
                }
            }
            null -> ViewModelStateAction.ErrorPeek { refreshResult() }
        }
        // Setting the value directly requires this to run on the main thread. The LiveData sources
        // that call it deliver there.
        viewModelState.value = ViewModelState(
            peek,
            resultListItems,
            mapMarkerItems,
            centerPinState,
            false
        ) { }
    }

    /**
     * Navigation requests from card taps. OpenListingPage carries the 1-based position in the
     * result list and the listing's distance, which may be null.
     */
    abstract class DeclineEvent {

        data class OpenListingBreakdownBottomSheet(
            val listingCardPriceInfo: ListingReceiptBreakDownData,
        ) : DeclineEvent()

        data class OpenListingPage(
            val listingId: Int,
            val listingResultIndex: Int,
            val distanceFromCenter: Float?,
        ) : DeclineEvent()
    }

    /**
     * Whether the map draws a pin at the search center, and with which info window.
     */
    abstract class CenterPinState {

        object NoCenter : CenterPinState()

        data class Visible(
            val latLng: LatLng,
            val infoWindowData: InfoWindowData?,
        ) : CenterPinState()
    }

    /**
     * Rows of the results list. updateState orders them as header, cards with the banner after the
     * third card, then the ghost form row.
     */
    abstract class ResultListItem {
        data object AllHostsAreIdentityVerified : ResultListItem()

        data class ErrorRow(
            val message: String,
            val retryAction: () -> Unit,
        ) : ResultListItem()

        data object FreeCancellationBanner : ResultListItem()

        data class GhostListingFormRow(
            val ghostListingScreenState: GhostListingLeadFormViewModel.ScreenState,
        ) : ResultListItem()

        data class ListingCardRow(val cardItem: ListingResultCardHelper.CardItem) : ResultListItem()

        /**
         * The index keeps the five placeholder rows distinct as data class values.
         */
        data class LoadingRow(val index: Int) : ResultListItem()

        object NoResultsRow : ResultListItem()
    }

    abstract class Event
}
