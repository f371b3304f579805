/*
 * Drives the vehicle-map step of the listing questionnaire: it uploads the first draft it
 * receives, shows the server's embedded map, then fetches spot types to show an earnings estimate.
 * Sync results, spot-type results, screen mode, preview image and map readiness feed one
 * MediatorLiveData, and each change rebuilds the whole ScreenState in updateScreenState. The
 * expected order is onLQStateUpdated, which triggers uploadLocalData, then pullAndSyncVehicleData.
 * That last call either moves to the estimations mode or navigates straight on.
 */
package com.gardarel.listings.questionnaire.vehiclemap

import android.content.res.Resources
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gardarel.listings.R
import animation.FormatUtils.formatCurrency
import app.analytics.Logger
import app.dialog.LQSyncBundle
import app.dialog.ListingDraftSyncer
import app.links.UrlBuilder
import app.listing.repository.LQState
import app.listing.repository.SpotTypeSums
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.ui.theme.ActionButtonData
import com.gardarel.listings.questionnaire.LQScreen
import com.gardarel.listings.questionnaire.QuestionnaireStep
import com.gardarel.listings.questionnaire.QuestionnaireViewModel
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.SpotType
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class LQVehicleMapViewModel(
        private val resources: Resources,
        private val logger: Logger,
        private val urlHelper: UrlBuilder,
        private val listingRepository: ListingRepository,
        private val lqSyncHelper: ListingDraftSyncer,
        launchMode: QuestionnaireStep,
) : QuestionnaireViewModel(LQScreen.VehicleMapScreen) {

  lateinit var listingState: LQState

  private val lqStateLiveData = MutableLiveData<LQState>()
  val lqState: LiveData<LQState> = lqStateLiveData
  /**
   * Holds nothing until a fetch completes. The earnings section treats null as loading, but the
   * full-screen map does not.
   */
  private val spotsInfoLiveData = MutableLiveData<Resource<List<SpotType>>>()
  /**
   * Starts as Loading, so the full-screen map shows its loading screen until the first upload
   * returns.
   */
  private val syncResultLiveData = MutableLiveData<Resource<LQSyncBundle>>(Loading())
  val mapPageEvent = SingleLiveEvent<MapPageEvent>()
  /**
   * Only pullAndSyncVehicleData switches this to ESTIMATIONS, and nothing here switches it back.
   */
  private val screenModeLiveData = MutableLiveData(ScreenMode.FULL_SCREEN_MAP)
  val mapPreviewImage = MutableLiveData<ImageBitmap?>(null)

  /**
   * While false, SuccessScreen keeps showLoading true over the embedded map page.
   */
  val mapReady = MutableLiveData<Boolean>(false)

  val screenStateLiveData = MediatorLiveData<ScreenState>()
  val loadingLiveData = MediatorLiveData<Boolean>()

  /**
   * lqStateLiveData is not a source, so a draft change alone never rebuilds the screen state; it
   * is picked up at the next change of one of these five sources.
   */
  init {
    screenStateLiveData.addSource(spotsInfoLiveData) { updateScreenState() }
    screenStateLiveData.addSource(syncResultLiveData) { updateScreenState() }
    screenStateLiveData.addSource(screenModeLiveData) { updateScreenState() }
    screenStateLiveData.addSource(mapPreviewImage) { updateScreenState() }
    screenStateLiveData.addSource(mapReady) { updateScreenState() }

    // Loading is reported only while the estimations mode is shown.
    loadingLiveData.addSource(screenModeLiveData) { screenMode ->
      loadingLiveData.value =
              when (screenMode) {
                ScreenMode.FULL_SCREEN_MAP -> false
                ScreenMode.ESTIMATIONS -> true
              }
    }
    // Gives a value before any observer activates the screen-mode source.
    loadingLiveData.value = false
  }

  /**
   * Reads the current value of every source and builds a complete ScreenState each time, so the
   * order in which sources change does not matter.
   */
  fun updateScreenState() {
    val syncState = syncResultLiveData.value
    val estimationState = spotsInfoLiveData.value
    val mapPageReady = mapReady.value ?: false

    val currentLqState = lqStateLiveData.value

    val fullScreenMapState =
            when {
              // Loading wins over errors, and a sync error wins over a spot-type error. Each
              // error's retry re-runs the step that failed: upload or spot-type pull.
              syncState is Loading || estimationState is Loading ->
                      FullScreenMapState.LoadingScreen
              syncState is ErrorResource ->
                      FullScreenMapState.ErrorScreen(syncState.message.orEmpty()) { uploadLocalData() }
              estimationState is ErrorResource ->
                      FullScreenMapState.ErrorScreen(estimationState.message.orEmpty()) { pullAndSyncVehicleData() }
              else -> {
                // With no draft the map URL carries listing_id 0. A missing access token is sent
                // as an empty value.
                val id = currentLqState?.id ?: 0L
                FullScreenMapState.SuccessScreen(
                        urlHelper.buildUrl("/embed/powerHostMap", urlHelper.defaultParams + setOf("listing_id" to "$id",
                                "access-token" to (urlHelper.session.getAccessToken() ?: ""))),
                        !mapPageReady
                )
              }
            }

    // The continue button is enabled only after a successful spot-type fetch.
    val hasSpots = estimationState is Success

    val estimationTitle =
            when (estimationState) {
              is Success ->
                      resources.getString(R.string.lq_map_estimates_update_success,
                              SpotTypeSums.sumOrNull(estimationState.data))
              else -> resources.getString(R.string.lq_map_estimates_update_loading)
            }

    val estimationEarningState =
            when (estimationState) {
              // null means no fetch has finished yet, so it shows the same loading state as an
              // in-flight fetch.
              null, is Loading ->
                      EstimationEarningState.Loading
              is ErrorResource ->
                      EstimationEarningState.Error(ActionButtonData(
                              resources.getString(R.string.error_button_retry), onClick = { fetchSpotsInfo() }))
              else -> {
                // Totals are per-spot prices times spot counts, scaled by the estimation factor
                val minEarning =
                        (currentLqState?.spotTypes
                                ?: emptyList()).sumOf { it.priceRecommendationBundle.defaultPriceRecommendation.minDollars * it.count } * EARNINGS_FOR_MINIMUM_AND_MAXIMUM_PRICING
                val maxEarning =
                        (currentLqState?.spotTypes
                                ?: emptyList()).sumOf { it.priceRecommendationBundle.defaultPriceRecommendation.maxDollars * it.count } * EARNINGS_FOR_MINIMUM_AND_MAXIMUM_PRICING
                // Example: one spot type with minDollars 10, maxDollars 15 and count 2 gives
                // 10*2*12 = 240 and 15*2*12 = 360, shown as the two formatted amounts joined by a
                // hyphen.
                val minEarningEstimationText =
                        "${formatCurrency(2, minEarning)}-${formatCurrency(2, maxEarning)}"
                EstimationEarningState.Success(minEarningEstimationText)
              }
            }

    val mapPreviewImageUrl = mapPreviewImage.value
    val estimationScreenState =
            EstimationScreenState(
                    title = estimationTitle,
                    earningTextState = estimationEarningState,
                    mapPreviewImage = mapPreviewImageUrl,
                    footerButtonData =
                            ActionButtonData(
                                    text = resources.getString(R.string.lq_map_continue_button_text),
                                    isEnabled = hasSpots,
                                    onClick = { onMapContinueButtonPressed() }
                            ),
                    trackScreenView = { LQScreen.VehicleMapScreen.analyticsScreen?.let { logger.trackScreen(it) } }
            )
    // Falls back to the map mode if the mode has no value.
    screenStateLiveData.value =
            ScreenState(screenModeLiveData.value
                    ?: ScreenMode.FULL_SCREEN_MAP, fullScreenMapState, estimationScreenState)
  }

  /**
   * Does nothing without a draft id. Unlike pullAndSyncVehicleData, it does not copy the fetched
   * spot types into the draft, so earnings keep using the draft's existing spot types.
   */
  fun fetchSpotsInfo() {
    lqStateLiveData.value?.id?.let {
      viewModelScope.launch {
        spotsInfoLiveData.value = listingRepository.getSpotTypes(it.toInt())
      }
    }
  }

  /**
   * Quits silently without a draft. A failed fetch is still stored below, which puts the map into
   * ErrorScreen with this method as the retry.
   */
  fun pullAndSyncVehicleData() {
    viewModelScope.launch {
      val currentBundle = lqState.value ?: return@launch
      val result = listingRepository.getSpotTypes(lqState.value?.id?.toInt() ?: 0)
      if (result is Success) {
        // Must run before spotsInfoLiveData is set. That assignment triggers the rebuild, and the
        // earnings totals read spot types from this draft.
        lqStateLiveData.value = currentBundle.copy(spotTypes = result.data)
        // For example, a sum of 3 shows the estimations screen and a sum of 2 skips straight to
        // the next step. postValue applies the mode after the result below is stored.
        if (SpotTypeSums.sumOrNull(result.data) > 2) {
          screenModeLiveData.postValue(ScreenMode.ESTIMATIONS)
        } else {
          onMapContinueButtonPressed()
        }
      }
      spotsInfoLiveData.value = result
    }
  }

  /** The questionnaire's draft: the first one is saved to the server, whose map page then shows it. */
  fun onLQStateUpdated(state: LQState) {
    // Only the first draft is kept and uploaded; later calls are ignored, even with different
    // content.
    if (lqStateLiveData.value == null) {
      lqStateLiveData.value = state
      uploadLocalData()
    }
  }

  fun onMapContinueButtonPressed() = navigate()

  /**
   * Quits silently without a draft. The result feeds the sync source, so a failure shows
   * ErrorScreen with this method as its retry.
   */
  fun uploadLocalData() {
    viewModelScope.launch {
      val currentBundle = lqState.value ?: return@launch

      // Photos and spot types are synced, vehicle restrictions are not.
      val result = lqSyncHelper.syncDraft(currentBundle, syncPhotos = true, syncSpotTypes = true, syncVehicleRestrictions = false)
      syncResultLiveData.value = result
    }
  }

  sealed class MapPageEvent {
    data class LoadMapPage(
            val url: String
    ) : MapPageEvent()

    object Empty : MapPageEvent()
  }

  /**
   * Content of the full-screen map mode: the embedded map page URL, a spinner, or a message with
   * retry.
   */
  sealed class FullScreenMapState {
    data class SuccessScreen(
            val mapPageUrl: String,
            val showLoading: Boolean
    ) : FullScreenMapState()

    object LoadingScreen : FullScreenMapState()
    data class ErrorScreen(
            val message: String,
            val onRetryClicked: () -> Unit
    ) : FullScreenMapState()
  }

  /**
   * Content of the earnings line on the estimations screen: a formatted range, a spinner, or a
   * retry button that calls fetchSpotsInfo.
   */
  sealed class EstimationEarningState {
    data class Success(
            val estimatedEarningText: String,
    ) : EstimationEarningState()

    object Loading : EstimationEarningState()
    data class Error(
            val buttonData: ActionButtonData
    ) : EstimationEarningState()
  }

  data class EstimationScreenState(
          val title: String,
          val earningTextState: EstimationEarningState,
          val mapPreviewImage: ImageBitmap?,
          val footerButtonData: ActionButtonData,
          val trackScreenView: () -> Unit,
  )

  data class ScreenState(
          val screenMode: ScreenMode,
          val fullScreenMapState: FullScreenMapState,
          val estimationEarningState: EstimationScreenState,
  )

  enum class ScreenMode {
    FULL_SCREEN_MAP,
    ESTIMATIONS,
  }

  companion object {
    /**
     * Multiplier applied to both the minimum and maximum per-spot price totals.
     */
    private const val EARNINGS_FOR_MINIMUM_AND_MAXIMUM_PRICING = 12.0
  }
}
