/*
 * Turns a search query and filters into loaded results and one combined screen state for a search
 * screen with a result list and a map. Setting searchQuery or searchFilters makes the
 * searchResults mediator call loadSearchResults. That method marks the results as Loading and
 * starts SearchLoader in viewModelScope. Any change to searchResults, mapViewport or the
 * camera-moved flag rebuilds uiState through publishUiState. Taps on listings and the banner go
 * out through navigationEvents, and map commands go out through cameraEvents. The constructor also
 * reads the value-props experiment arm once and logs it as a user property.
 */
package app.search

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.listing4.ListingCardMapper
import app.listing4.ListingCardMapper.ListingResultCardItem
import livedata.SingleLiveEvent
import app.models.SearchFilterDataBundle
import app.remoteconfig.RemoteConfigRepository
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.gardarel.js.R
import com.gardarel.repositories.network.search.result.SearchResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import search.SearchRepository

/**
 * Because each LiveData here is a MediatorLiveData source, a source is observed only while its
 * mediator is active. So searches run only while something observes uiState.
 */
class SearchViewModel(
  internal val searchRepository: SearchRepository,
  internal val store: Logger,
  remoteConfigRepository: RemoteConfigRepository,
  private val resources: Resources,
  internal val userPreferences: UserPreferences,
) : ViewModel() {

  var pendingSearch: SearchRepository.SearchQuery? = null

  /**
   * Each new value triggers a reload. While this is null, loadSearchResults does nothing.
   */
  internal val searchQuery = MutableLiveData<SearchRepository.SearchQuery>()
  private val listingCardMapper = ListingCardMapper(resources)
  internal val mapViewport = MutableLiveData<ListingCardMapper.LocationState>()
  /**
   * Holds only UserMovedCamera or CameraIdle. The callbacks placed in SearchResultState set it.
   */
  private val cameraState = MutableLiveData<CameraEvent>()
  internal val searchFilters = MutableLiveData<SearchFilterDataBundle>()
  /**
   * Stays null until the first query arrives, and publishUiState shows the generic error for that
   * case.
   */
  internal val searchResults = MediatorLiveData<Resource<SearchResult>>()
  internal var initialLoad = true

  /**
   * Has no replay, so a command emitted while nothing collects cameraEvents is lost.
   */
  internal val cameraEventChannel = MutableSharedFlow<MapCommand>()
  val cameraEvents: SharedFlow<MapCommand> = cameraEventChannel

  val uiState = MediatorLiveData<SearchResultState>()

  val navigationEvents = SingleLiveEvent<NavigationCommand>()

  /**
   * The tracer is created on the first read of value, not when the view model is built.
   */
  internal val searchResultCache = lazy { store.createScreenTracer("search_result") }
  internal val addressText = MutableLiveData<String>()
  /**
   * Set once in init from the control arm. It decides whether a non-empty results peek shows value
   * props.
   */
  private val isRestricted: Boolean

  init {
    // Exists only to turn camera events into a value that uiState can watch, so every camera
    // change republishes the state.
    val cameraMovedFlag = MediatorLiveData<Boolean>()
    cameraMovedFlag.addSource(cameraState) { event ->
      cameraMovedFlag.value = event is CameraEvent.UserMovedCamera
    }
    searchResults.addSource(searchQuery) { loadSearchResults() }
    // A change to the filters reruns the current query. It has no effect until a query is set.
    searchResults.addSource(searchFilters) { loadSearchResults() }
    uiState.addSource(searchResults) { publishUiState() }
    uiState.addSource(mapViewport) { publishUiState() }
    uiState.addSource(cameraMovedFlag) { publishUiState() }

    val valuePropsFeature = remoteConfigRepository.valuePropsFeature
    // The same experiment object gives both the restriction flag and the arm value logged on the
    // next lines.
    isRestricted = valuePropsFeature.isControlArm()
    val variant = valuePropsFeature.getSelectedArm()
    store.setUserProperty(valuePropsFeature.abName, variant.configValue)
  }

  /**
   * True from a user camera move until CameraIdle is set, either by the search-this-area tap or by
   * a null move.
   */
  private val cameraMoved get() = cameraState.value is CameraEvent.UserMovedCamera

  private fun loadSearchResults() {
    val query = searchQuery.value
    if (query == null) {
      return
    }
    // Keep the previous data visible while the new search runs.
    searchResults.value = Loading(searchResults.value?.data)
    viewModelScope.launch {
      // Runs in viewModelScope, so it is cancelled when the view model is cleared.
      SearchLoader(this@SearchViewModel)()
    }
  }

  /**
   * Bundles all UI-relevant search state into a single [SearchResultState] and sets it on [uiState].
   * Reads [searchResults], [searchQuery] and [cameraState] to derive each field.
   * Called whenever the search results, the map viewport or the camera-moved flag change.
   */
  private fun publishUiState() {
    val resultRows = ArrayList<ResultRow>()
    val mapMarkerItems = ArrayList<ListingResultCardItem>()
    // The pin starts hidden and is shown only for a Success with listings and a non-null center.
    var centerPinState: CenterPinState = CenterPinState.CenterPinHidden

    // Derive each section of the screen based on these search result states:
    when (val result = searchResults.value) {
      is Loading -> {
        // Result rows: placeholder rows
        for (i in 0 until 5) {
          // Five placeholder rows with indices 0 to 4, so each LoadingRow is a distinct value.
          resultRows.add(ResultRow.LoadingRow(i))
        }
      }

      is ErrorResource -> {
        // Result rows: error message with retry action
        resultRows.add(ResultRow.ErrorRow(result.message) { loadSearchResults() })
      }

      is Success -> {
        val results = result.data
        // Null listings are treated the same as an empty list.
        val listings = results.listings ?: emptyList()

        if (listings.isEmpty()) {
          // An empty result shows only this row. It adds no banner and no markers, and the pin
          // stays hidden.
          resultRows.add(ResultRow.EmptyRow)
        } else {
          // Result rows: inbound phone banner, then listing card rows
          resultRows.add(
            ResultRow.RenterInboundPhoneRow { navigationEvents.value = NavigationCommand.Dismiss }
          )
          // The mapper passes each listing and its result index back to this click callback, which
          // turns them into a navigation event.
          val cardItems = listingCardMapper.buildCardItems(listings) { listing, listingResultIndex ->
            navigationEvents.value =
              NavigationCommand.OpenListingPage(listing.id, listingResultIndex, listing.distanceMiles)
          }
          resultRows.addAll(cardItems.map(ResultRow::ListingCardRow))
          // The same card items feed both the list and the map. In the list they follow the
          // banner, so list positions are one higher than marker positions.
          mapMarkerItems.addAll(cardItems)
          val center = results.center
          if (center != null) {
            // An info window exists only for a LocationQuery. Its title is the upper-cased
            // resource string and its body is the text the user typed.
            val infoWindowData = searchQuery.value.let {
              if (it is SearchRepository.SearchQuery.LocationQuery) {
                InfoWindowData(resources.getString(R.string.address_entered).uppercase(), it.query)
              } else {
                null
              }
            }
            centerPinState = CenterPinState.CenterPinVisible(LatLng(center.latitude, center.longitude), infoWindowData)
          } else {
            centerPinState = CenterPinState.CenterPinHidden
          }
        }
      }

      // Reached before any query has loaded.
      null -> {
        // Result rows: generic error message with retry action
        resultRows.add(
          ResultRow.ErrorRow(
            message = resources.getString(R.string.something_went_wrong_try_again),
            retryAction = { loadSearchResults() },
          )
        )
      }
    }

    // A second pass over the same value. For example, 3 listings give the plural string for 3 and
    // showValueProps equal to isRestricted, while 0 listings give the no-spaces text with value
    // props off.
    val peekState = when (val result = searchResults.value) {
      is Loading -> PeekState.LoadingPeek
      is ErrorResource -> PeekState.ErrorPeek(retryAction = { loadSearchResults() })
      is Success -> {
        val spaceCount = result.data.listings?.size ?: 0
        if (spaceCount == 0) {
          PeekState.ResultsPeek(
            text = resources.getString(R.string.no_spaces_available),
            showValueProps = false,
          )
        } else {
          PeekState.ResultsPeek(
            text = resources.getQuantityString(R.plurals.X_spaces, spaceCount, spaceCount),
            showValueProps = isRestricted,
          )
        }
      }
      null -> PeekState.ErrorPeek(retryAction = { loadSearchResults() })
    }

    // The search-this-area tap sets CameraIdle, which hides the button on the next publish. A null
    // camera position is also treated as idle.
    uiState.value = SearchResultState(
      peek = peekState,
      resultListItems = resultRows,
      mapMarkerItems = mapMarkerItems,
      centerPinState = centerPinState,
      showSearchThisAreaButton = cameraMoved,
      onSearchThisAreaClicked = { cameraState.value = CameraEvent.CameraIdle },
      onUserMovedCamera = { latLng -> cameraState.value = latLng?.let(CameraEvent::UserMovedCamera) ?: CameraEvent.CameraIdle },
      )
  }

  data class InfoWindowData(
    val title: String?,
    val body: String,
  );

  /**
   * These are the commands carried by cameraEvents to the map.
   */
  sealed class MapCommand {
    data class MoveCameraToLatLngBound(val latLngBounds: LatLngBounds) : MapCommand()
    data class CenterMap(
      val latitude: Double,
      val longitude: Double,
    ) : MapCommand()
  }

  sealed class NavigationCommand {
    /**
     * distanceFromCenter is taken from the listing's distanceMiles.
     */
    data class OpenListingPage(
      val listingId: Int,
      val listingResultIndex: Int,
      val distanceFromCenter: Float?,
    ) : NavigationCommand()
    object Dismiss : NavigationCommand()
  }

  sealed class CenterPinState {
    object CenterPinHidden : CenterPinState()
    data class CenterPinVisible(val latLng: LatLng, val infoWindowData: InfoWindowData?) : CenterPinState()
  }

  /**
   * LoadingPeek and ErrorPeek have fixed labels. A ResultsPeek label adds its text, so different
   * counts give different labels.
   */
  sealed class PeekState {
    abstract fun label(): String
    object LoadingPeek : PeekState() {
      override fun label() = "LoadingPeek"
    }
    /**
     * As a data class holding a lambda, it compares equal only when it holds the same lambda
     * instance, and each publish creates a new one.
     */
    data class ErrorPeek(val retryAction: () -> Unit) : PeekState() {
      override fun label() = "ErrorPeek"
    }
    data class ResultsPeek(val text: String, val showValueProps: Boolean) : PeekState() {
      override fun label() = "resultsPeek" + text
    }
  }

  sealed class ResultRow {
    object EmptyRow : ResultRow()
    data class ErrorRow(val message: String, val retryAction: () -> Unit) : ResultRow()
    data class LoadingRow(val index: Int) : ResultRow()
    data class RenterInboundPhoneRow(
      val onRenterInboundPhoneClicked: () -> Unit,
    ) : ResultRow()
    data class ListingCardRow(val cardItem: ListingResultCardItem) : ResultRow()
  }

  /**
   * Built fresh on every publish with new lists and new callbacks.
   */
  data class SearchResultState(
    val peek: PeekState,
    val resultListItems: List<ResultRow>,
    val mapMarkerItems: List<ListingResultCardItem>,
    val centerPinState: CenterPinState,
    val showSearchThisAreaButton: Boolean,
    val onSearchThisAreaClicked: () -> Unit,
    val onUserMovedCamera: (LatLng?) -> Unit,
  )

  /**
   * UserMovedCamera carries the position the user moved to. CameraIdle means no pending user move.
   */
  sealed class CameraEvent {
    data class UserMovedCamera(val latLng: LatLng) : CameraEvent()
    object CameraIdle : CameraEvent()
  }
}
