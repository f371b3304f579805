package app.home.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.LocationPermissionChecker
import animation.Locations
import animation.ReverseGeocodeCoroutine
import app.analytics.Logger
import app.listing5.LocationFetcher
import app.listings.ListingRepository
import app.models.ListingStatuses
import app.models.SearchFilterDataBundle
import app.remoteconfig.RemoteConfigRepository
import app.review.Loading
import app.review.Resource
import com.gardarel.search.tab.HomepageReviewList
import com.gardarel.repositories.network.search.result.SearchResultListing
import app.search.AutocompleteViewModel
import app.search.PredictionEntry
import livedata.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import search.SearchRepository

/**
 * ViewModel behind the search entry screen. Resolves the current place from the device
 * location and emits navigation events through [pageEvents].
 */
class ListingSearchViewModel(
  internal val listingRepository: ListingRepository,
  internal val searchRepository: SearchRepository,
  private val resources: Resources,
  private val locationPermissionChecker: LocationPermissionChecker,
  internal val fusedLocationProviderClient: LocationFetcher,
  internal val autocompleteViewModel: AutocompleteViewModel,
  private val logger: Logger,
  remoteConfigRepository: RemoteConfigRepository,
  private val geocoder: Geocoder,
) : ViewModel() {

  /**
   * Both flows start in the Loading() state, before any result exists.
   */
  val placeFlow = MutableStateFlow<Resource<HomepageReviewList>>(Loading())
  val resultsFlow = MutableStateFlow<Resource<List<SearchResultListing>>>(Loading())

  val lastLocationFlow = MutableStateFlow<Location?>(null)

  // True unless the value-props config is the control arm.
  val isGuest: Boolean

  val searchEvents = SingleLiveEvent<Unit>()
  val pageEvents = SingleLiveEvent<UiState>()

  // Retry action kept for when location permission becomes available.
  var pendingAction: () -> Unit = {}

  // Invoked when an action needs location permission that has not been granted.
  var onDismiss: () -> Unit = { }

  init {
    val valuePropsConfig = remoteConfigRepository.valuePropsFeature
    // This is read once at construction, so later config updates never change isGuest.
    isGuest = !valuePropsConfig.isControlArm()
    // StateLoader always runs. NearbySearchLoader runs only if permission was held at
    // construction, and granting it later does not start it.
    viewModelScope.launch { StateLoader(this@ListingSearchViewModel).load() }
    if (locationPermissionChecker.hasLocationPermission()) {
      viewModelScope.launch { NearbySearchLoader(this@ListingSearchViewModel).load() }
    }
    logger.setUserProperty(valuePropsConfig.abName, valuePropsConfig.getSelectedArm().configValue)
  }

  /**
   * Reverse-geocodes the last known location (or a default location) and emits a
   * [UiState.SearchPage] with an empty filter.
   * Without location permission, stores a retry in [pendingAction] and calls [onDismiss].
   */
  @SuppressLint("MissingPermission")
  fun fetchCurrentPlace() {
    if (locationPermissionChecker.hasLocationPermission()) {
      viewModelScope.launch {
        // If there is no last location, the default location is used, so a SearchPage event is
        // still posted.
        val location = fusedLocationProviderClient.getLastLocation() ?: Locations.defaultLocation
        // The Geocoder lookup runs on the IO dispatcher rather than the main thread.
        val geocoded = withContext(Dispatchers.IO) {
          ReverseGeocodeCoroutine(geocoder, location.latitude, location.longitude).reverseGeocode()
        }
        // If geocoding returns no place, the page opens with an empty place string.
        pageEvents.postValue(
          ListingSearchViewModel.UiState.SearchPage(geocoded ?: "", SearchFilterDataBundle()),
        )
      }
      // This runs right away, before the launched coroutine finishes, and drops any earlier retry.
      pendingAction = {}
    } else {
      // The retry checks permission again. If it is still denied, it stores itself again and calls
      // onDismiss again.
      pendingAction = { fetchCurrentPlace() }
      onDismiss()
    }
  }

  /**
   * Builds a filter from the storage type at [index] in [SearchSuggestions.storageTypes],
   * reverse-geocodes the last known location and emits a [UiState.SearchPage].
   * Without location permission, stores a retry in [pendingAction] and calls [onDismiss].
   */
  @SuppressLint("MissingPermission")
  fun applyFilter(index: Int) {
    if (locationPermissionChecker.hasLocationPermission()) {
      // An index outside storageTypes throws here, before pendingAction is cleared.
      val storageEntry = SearchSuggestions.storageTypes[index]
      // canStoreItems has three states. Null applies no filter. True maps to outdoor features with
      // canStoreItems = false. False maps to canStoreItems = true.
      val filterBundle = when (storageEntry.canStoreItems) {
        null -> SearchFilterDataBundle()
        true -> SearchFilterDataBundle(features = ListingStatuses.outdoorTypes, canStoreItems = false)
        else -> SearchFilterDataBundle(canStoreItems = true)
      }
      viewModelScope.launch {
        val location = fusedLocationProviderClient.getLastLocation() ?: Locations.defaultLocation
        val geocoded = withContext(Dispatchers.IO) {
          ReverseGeocodeCoroutine(geocoder, location.latitude, location.longitude).reverseGeocode()
        }
        pageEvents.postValue(
          ListingSearchViewModel.UiState.SearchPage(geocoded ?: "", filterBundle),
        )
      }
      pendingAction = {}
    } else {
      // The retry captures index and rebuilds the filter when it runs.
      pendingAction = { applyFilter(index) }
      onDismiss()
    }
  }

  /** Opens the search page for the picked prediction. */
  fun onPredictionClicked(prediction: PredictionEntry) {
    pageEvents.value = UiState.SearchPage(prediction.fullText, SearchFilterDataBundle())
  }

  /** Opens the search page for the typed query. */
  fun onTextSearch() {
    pageEvents.value = UiState.SearchPage(autocompleteViewModel.query.value.orEmpty(), SearchFilterDataBundle())
  }

  fun showListingDetail(listingId: Int) {
    pageEvents.value = UiState.ListingDetails(listingId)
  }

  fun showHostOnboarding() {
    pageEvents.value = UiState.HostOnboarding
  }

  sealed class UiState {
    /** Navigate to the listing search page for [place] with [filter]. */
    data class SearchPage(val place: String, val filter: SearchFilterDataBundle) : UiState()

    /** Navigate to the full details page for [listingId]. */
    data class ListingDetails(val listingId: Int) : UiState()

    /** Open the host onboarding. */
    object HostOnboarding : UiState()
  }
}
