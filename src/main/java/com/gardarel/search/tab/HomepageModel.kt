/*
 * Backs a home screen: on creation it loads reviews, and nearby listings when location permission
 * exists, into state flows, and it refreshes the cached quiz class info when that cache is empty.
 * It then turns incoming search parameters, current-location taps and type-card taps into
 * SearchState values on searchEvents. publishSearch chooses between the quiz page and the results
 * page and parks the state in pendingState while isReady is false. Location-based actions that
 * lack permission store a retry in pendingPermissionAction and call permissionDeniedAction, so the
 * screen can ask for permission and then replay the action.
 */
package com.gardarel.search.tab

import android.annotation.SuppressLint
import android.content.res.Resources
import android.location.Geocoder
import android.location.Location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gardarel.models.FilterBundle
import com.gardarel.models.SearchParams
import com.gardarel.neighborutils.RentalQuestionnaireHelper
import com.gardarel.neighborutils.mapResourceData
import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.s3.NeighborPublicRepository
import com.gardarel.repositories.network.search.SearchModels
import com.gardarel.repositories.network.search.result.SearchResultListing
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.search.LocationHelper
import com.gardarel.search.redesigned.helper.PlacePickerHelperViewModel
import com.gardarel.utils.PermissionHelper
import com.gardarel.utils.defaultCity
import com.gardarel.utils.nearestCitySearchString

import remoteconfig.RemoteConfigRepository

import logging.Logger

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import events.SingleLiveEvent

class HomepageModel(
    private val neighborPublicRepository: NeighborPublicRepository,
    private val userRepository: UserRepository,
    private val searchRepository: SearchModels,
    private val reservationRepository: ReservationRepository,
    private val resources: Resources,
    private val locationChecker: PermissionHelper,
    private val locationHelper: LocationHelper,
    private val logger: Logger,
    remoteConfigRepository: RemoteConfigRepository,
    private val geocoder: Geocoder,
    private val questionnaireHelper: RentalQuestionnaireHelper,
    private val searchHelper: PlacePickerHelperViewModel,
) : ViewModel() {

    // Reviews
    val reviewsFlow = MutableStateFlow<Resource<*>?>(null)

    // Listings nearby
    val nearbyListingsFlow = MutableStateFlow<Resource<List<SearchResultListing>>?>(null)

    // Keep track of current location
    val currentLocationFlow = MutableStateFlow<Location?>(null)

    val refreshEvents = SingleLiveEvent<Unit>()

    /**
     * Navigation requests for the screen; publishSearch only writes here once isReady is true.
     */
    val searchEvents = SingleLiveEvent<SearchState>()
    /**
     * Gate read by publishSearch; while false, new states go to pendingState instead of
     * searchEvents.
     */
    val isReady = MutableStateFlow(false)

    /**
     * Invoked when a location-based action finds no permission; the screen is expected to assign
     * it.
     */
    var permissionDeniedAction: () -> Unit = {}
    /**
     * Holds the last location-based action that was blocked by missing permission, or an empty
     * lambda once permission was present.
     */
    var pendingPermissionAction: () -> Unit = {}

    // Search state held back until the screen is ready
    var pendingState: SearchState? = null

    /**
     * Destinations the screen can navigate to after a search request.
     */
    sealed class SearchState {
        data class SearchPage(
            val searchTerm: SearchParams.SearchLocation,
            val filter: FilterBundle,
        ) : SearchState()

        /**
         * The filter is nullable because publishSearch can reach the quiz page with no filter at
         * all.
         */
        data class SearchQuizPage(
            val searchTerm: SearchParams.SearchLocation,
            val filter: FilterBundle?,
        ) : SearchState()

        data class ListingDetails(
            val listingId: Int,
        ) : SearchState()
    }

    init {
        viewModelScope.launch {
            reviewsFlow.value = neighborPublicRepository.fetchReviews()
        }

        // Permission is checked only once, at construction, so a grant made later does not load
        // nearby listings through this block.
        val hasLocationPermission = locationChecker.hasLocationPermission()
        if (hasLocationPermission) {
            viewModelScope.launch {
                val location = locationHelper.getLastLocation()
                // With no last known location, both currentLocationFlow and nearbyListingsFlow
                // stay null.
                if (location != null) {
                    currentLocationFlow.value = location
                    // If location is retrieved, fetch nearby listings
                    nearbyListingsFlow.value = searchRepository.searchListings(
                        location = SearchModels.SearchArea.Coordinates(location.latitude, location.longitude),
                        filter = FilterBundle(
                            limit = 20,
                        ),
                        isSendbird = false,
                        roommateDetails = false,
                        simpleOutput = false,
                    ).mapResourceData { it.listings ?: emptyList() }
                }
            }
        }


        // Quiz data is fetched only when no class info is cached locally; entries that
        // toStorageClassInfo cannot map are dropped, and an empty or missing response saves
        // nothing.
        if (questionnaireHelper.getSearchFilterClassInfoList().isEmpty()) {
            viewModelScope.launch {
                val response = userRepository.fetchUserQuizFlowData()
                response.data?.quizFlowData?.let { data ->
                    if (data.isNotEmpty()) {
                        val quizFlowData = data.mapNotNull { questionnaireHelper.toStorageClassInfo(it) }
                        questionnaireHelper.saveSearchFilterClassInfoList(quizFlowData)
                    }
                }
            }
        }
    }

    /**
     * Params without a search location produce no search; storage class strings are first resolved
     * against the server's storage domains.
     */
    fun onSearchParamsReceived(params: SearchParams) {
        params.getSearchLocation()?.let { searchLocation ->
            if (params.getStorageClass().isNotEmpty()) {
                // Map storage class params to search filter classes
                viewModelScope.launch {
                    val storageDomainNW = reservationRepository.fetchStorageDomains()
                    val domains = storageDomainNW.data
                    // Each storage class string becomes a class info entry, and strings that match
                    // no domain are dropped by mapNotNull.
                    val classInfoList = params.getStorageClass().takeIf { it.isNotEmpty() }?.mapNotNull { storageClassString ->
                        domains?.let {
                            // The literal "items" has no class or length parts and maps straight
                            // to the items domain.
                            if (storageClassString == "items") {
                                it.find { it.value == "items" }?.let { value ->
                                    questionnaireHelper.getClassInfoForDomain(value, listOf())
                                }
                            } else {
                                // Other strings are read as domain-class-length, e.g. "a-b-20"
                                // gives domain "a", class "b" and length 20, and "a" alone gives
                                // domain "a" with no class or length.
                                val splitValues = storageClassString.split("-")
                                val domainValue = splitValues.getOrNull(0)
                                val classValue = splitValues.getOrNull(1)
                                val classLength = splitValues.getOrNull(2)
                                if (domainValue != null) {
                                    val storageDomain = it.find { it.value == domainValue }
                                    if (storageDomain != null) {
                                        // A missing or unmatched class part leaves storageClass
                                        // null, so the vehicle type, the default length and the
                                        // class value all become null.
                                        val storageClass = storageDomain.classes.find { it.value == classValue }
                                        questionnaireHelper.selectClassInfoForDomain(
                                            storageDomain.value,
                                            storageDomain.defaultOperatingGroup,
                                            listOf(),
                                        ).copy(
                                            associatedVehicleType = storageClass?.associatedVehicleType,
                                            length = classLength?.toIntOrNull() ?: storageClass?.defaultLength,
                                            classParamValue = storageClass?.value,
                                        )
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            }
                        }
                    }
                    // When the domain fetch returns no data, every entry above maps to null and
                    // the search goes ahead without parsed classes, leaving the cache untouched.
                    if (domains != null) {
                        classInfoList?.let { questionnaireHelper.saveSearchFilterClassInfoList(it) }
                        publishSearch(searchLocation, params.buildFilter(classInfoList))
                    } else {
                        publishSearch(searchLocation, params.buildFilter(null))
                    }
                }
            } else {
                publishSearch(searchLocation, params.buildFilter(null))
            }
        }
    }

    /**
     * Classes in the filter win over the cached quiz classes; if neither supplies any, the user is
     * sent to the quiz page instead of results.
     */
    fun publishSearch(
        searchLocation: SearchParams.SearchLocation,
        filter: FilterBundle?,
    ) {
        // Only a null storageClasses falls back to the cache; a non-null empty list from the
        // filter leads to the quiz page.
        val classInfo = filter?.storageClasses ?: questionnaireHelper.getSearchFilterClassInfoList()
        if (classInfo.isEmpty()) {
            val state = SearchState.SearchQuizPage(searchLocation, filter)
            if (isReady.value) {
                searchEvents.value = state
            } else {
                pendingState = state
            }
        } else {
            // Item area dimensions come from the filter first, otherwise from the first items-area
            // class info.
            val itemsAreaLength = filter?.itemsAreaLength ?: classInfo.find { it.isItemsArea() }?.itemsAreaLength
            val itemsAreaWidth = filter?.itemsAreaWidth ?: classInfo.find { it.isItemsArea() }?.itemsAreaWidth
            val filterBundle = filter?.copy(
                storageClasses = classInfo,
                itemsAreaLength = itemsAreaLength,
                itemsAreaWidth = itemsAreaWidth,
                maxLength = filter.maxLength ?: classInfo.filter { info -> !info.isItemsArea() }.maxOfOrNull { it.length ?: 0 },
            )
                ?: FilterBundle(
                    storageClasses = classInfo,
                    itemsAreaWidth = itemsAreaWidth,
                    itemsAreaLength = itemsAreaLength,
                    maxLength = classInfo.filter { info -> !info.isItemsArea() }.maxOfOrNull { it.length ?: 0 },
                )

            filterBundle.apply {
                val state = SearchState.SearchPage(searchLocation, filterBundle)
                if (isReady.value) {
                    searchEvents.value = state
                } else {
                    pendingState = state
                }
            }
        }
    }

    /**
     * Searches by the nearest city name; with no last location it uses defaultCity, and a failed
     * geocoder lookup yields an empty text search.
     */
    @SuppressLint("MissingPermission")
    fun searchForCurrentLocation() {
        val hasLocationPermission = locationChecker.hasLocationPermission()
        if (hasLocationPermission) {
            viewModelScope.launch {
                val location = locationHelper.getLastLocation() ?: defaultCity
                val cityString = nearestCitySearchString(geocoder, location.latitude, location.longitude)
                questionnaireHelper.addRecentSearchFromText(cityString ?: "")
                publishSearch(SearchParams.SearchLocation.Text(cityString ?: ""), null)
            }
            // Permission was present, so any earlier blocked action is dropped.
            pendingPermissionAction = {}
        } else {
            // Stores itself for replay after the screen handles the permission request.
            pendingPermissionAction = { searchForCurrentLocation() }
            permissionDeniedAction()
        }
    }

    @SuppressLint("MissingPermission")
    fun searchForType(typePosition: Int) {
        val hasLocationPermission = locationChecker.hasLocationPermission()
        if (hasLocationPermission) {
            // typePosition indexes houseCardTypes to pick the domain, whose default class info
            // becomes the only storage class in the filter.
            val domain = houseCardTypes[typePosition].domainValue
            val sc = questionnaireHelper.selectClassInfoForDomain(domain, null, listOf())
            val filter = FilterBundle(storageClasses = listOf(sc))
            viewModelScope.launch {
                val location = locationHelper.getLastLocation() ?: defaultCity
                // Unlike publishSearch, this ignores isReady and pendingState and searches by
                // coordinates instead of by city text.
                searchEvents.value = SearchState.SearchPage(SearchParams.SearchLocation.Coordinates(location.latitude, location.longitude), filter)
            }
            pendingPermissionAction = {}
        } else {
            pendingPermissionAction = { searchForType(typePosition) }
            permissionDeniedAction()
        }
    }

    /**
     * Creates a HomepageModel for a given PlacePickerHelperViewModel.
     */
    interface HomepageModelFactory {
        fun create(helper: PlacePickerHelperViewModel): HomepageModel
    }
}
