/*
 * Merges two listing tabs, one filtered to published and one to unpublished listings, into one
 * screen state for a tabbed view. A mediator combines both tabs' uiState values and a pending
 * subtab action into a Loading, Error or Tabbed result. A second mediator sums attention bubble
 * counts over the loaded tabs. Either tab can trigger a reload of both, and error screens carry a
 * retry that reaches both tabs. Properties and init blocks run top to bottom, so the tabs must
 * exist before the mediators attach to them.
 */
package app.listings

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Logger
import livedata.SingleLiveEvent
import app.listing.ListingsManagementViewModel
import app.listing.ScreenState as ListingScreenState
import app.links.UrlBuilder
import app.navigation4.TabState
import app.navigation4.SessionManager
import app.review.UserPreferences
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository

class TabbedViewModel(
  userRepository: com.gardarel.repositories.network.user.UserRepository,
  listingRepository: ListingRepository,
  reservationRepository: ReservationRepository,
  store: UserPreferences,
  resources: Resources,
  logger: Logger,
  sessionManager: SessionManager,
  urlHelper: UrlBuilder
) : ViewModel() {
  private val logger: Logger = logger
  private val sessionManager: SessionManager = sessionManager

  val firstTab: ListingsManagementViewModel
  val secondTab: ListingsManagementViewModel
  val tabs: List<ListingsManagementViewModel>

  private val tabStateSources: List<MediatorLiveData<ListingScreenState>>
  init {
    // Both tabs receive refreshTabs as a callback, so a change reported by either one clears and
    // reloads the pair.
    firstTab = ListingsManagementViewModel(
      userRepository, listingRepository, reservationRepository, sessionManager, store, resources, logger, TabState.TabFilter.ListingFilter.PublishedListingsFilter.INSTANCE, urlHelper
    ) { refreshTabs() }
    secondTab = ListingsManagementViewModel(
      userRepository, listingRepository, reservationRepository, sessionManager, store, resources, logger, TabState.TabFilter.ListingFilter.UnpublishedListingsFilter.INSTANCE, urlHelper
    ) { refreshTabs() }

    tabs = listOf(firstTab, secondTab)
    tabStateSources = listOf(firstTab.uiState, secondTab.uiState)
  }

  val screenState: MediatorLiveData<ScreenState>

  val pendingAction: MutableLiveData<PendingAction> = MutableLiveData(PendingAction.NoAction)

  init {
    screenState = MediatorLiveData()

    // The pending action is a source too, so setting or clearing it re-emits the tabbed state with
    // the new action even when neither tab changed.
    for (tabStateSource in tabStateSources + pendingAction) {
      screenState.addSource(tabStateSource) {
        // The emitted value is ignored, and both tabs' current values are read, so every
        // recomputation sees the full pair.
        val firstState = firstTab.uiState.value
        val secondState = secondTab.uiState.value

        screenState.value = when {
          firstState == null || secondState == null -> ScreenState.LoadingScreenState
          firstState is ListingScreenState.LoadingScreenState && secondState is ListingScreenState.LoadingScreenState -> ScreenState.LoadingScreenState
          // An empty published tab yields only the unpublished state, so the screen shows a single
          // tab.
          firstState is ListingScreenState.EmptyScreenState -> ScreenState.TabbedScreenState(listOf(secondState), pendingAction.value ?: PendingAction.NoAction) //single tab
          firstState is ListingScreenState.LoadedScreenState -> ScreenState.TabbedScreenState(listOf(firstState, secondState), pendingAction.value ?: PendingAction.NoAction)
          firstState is ListingScreenState.ErrorScreenState -> ScreenState.ErrorScreenState(firstState.errorMessage, ::retryClicked)
          // Reached only after the first tab's cases: first loading with second errored lands
          // here, first loading with second loaded falls to Loading below, and first loaded with
          // second errored was already shown as two tabs.
          secondState is ListingScreenState.ErrorScreenState -> ScreenState.ErrorScreenState(secondState.errorMessage, ::retryClicked)
          else -> ScreenState.LoadingScreenState
        }
      }
    }
  }

  private val totalItemCount: MediatorLiveData<Int> = MediatorLiveData<Int>()
  init {
    for (source in tabStateSources) {
      totalItemCount.addSource(source) {
        // Counts only loaded tabs, and other or missing states add 0. For example, loaded counts 3
        // and 2 give 5, while loaded 3 beside a loading tab gives 3.
        totalItemCount.value = tabStateSources.fold(0) { acc, next -> acc + (next.value?.let { it as? ListingScreenState.LoadedScreenState }?.attentionBubbleCount ?: 0) }
      }
    }
  }

  private val events: SingleLiveEvent<Any> = SingleLiveEvent()

  private fun refreshTabs() {
    tabs.forEach { it.update(clearData = true, reload = true) }
  }

  private fun retryClicked() {
    tabs.forEach { it.retryClicked() }
  }

  fun clearPendingAction() {
    pendingAction.value = PendingAction.NoAction
  }

  sealed class PendingAction {
    object NoAction : PendingAction()
    data class SwitchToSubtab(val subtab: TabState.TabFilter.ListingFilter) : PendingAction()
  }

  sealed class ScreenState {
    object LoadingScreenState : ScreenState()
    data class ErrorScreenState(val error: String, val retry: () -> Unit) : ScreenState()
    data class TabbedScreenState(val subtabStates: List<ListingScreenState>, val pendingAction: PendingAction) : ScreenState()
  }

  /**
   * Comes last, so every field and mediator above is set before the tabs are first asked to retry.
   */
  init {
    retryClicked()
    retryClicked()
  }
}
