/*
 * Builds a screen-level view model that owns three ReservationsTabViewModel instances, one each
 * for the pending, active and historical reservation filters, and merges their LiveData states.
 * Each subtab's screenState feeds two MediatorLiveData outputs: badgeCount sums attention bubble
 * counts, and screenState folds the three states plus the navigation value into one ScreenState.
 * Each subtab gets a callback that refreshes all three subtabs, so an action in one reloads every
 * list. The UI reports back through retryClicked and onSubtabNavigationHandled.
 */
package app.compose4

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.analytics.Logger
import app.di.chatviewmodel.StartConversationUseCase
import app.links.UrlBuilder
import app.listing.ui.ScreenState as ListViewModelState
import app.listing.ui.ScreenState.EmptyScreenState as EmptyListViewModelState
import app.listing.ui.ScreenState.ErrorScreenState as ErrorListViewModelState
import app.listing.ui.ScreenState.LoadedScreenState as LoadedListViewModelState
import app.listing.ui.ScreenState.LoadingScreenState as LoadingListViewModelState
import app.listing.ui.ReservationsTabViewModel
import app.navigation4.TabState
import app.navigation4.SessionManager
import app.review.UserPreferences
import livedata.SingleLiveEvent
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository

class TabbedViewModel(
    userRepository: UserRepository,
    listingRepository: ListingRepository,
    reservationRepository: ReservationRepository,
    store: UserPreferences,
    resources: Resources,
    private val logger: Logger,
    private val sessionManager: SessionManager,
    urlHelper: UrlBuilder,
    getOrCreateConversationUseCase: StartConversationUseCase
) : ViewModel() {

    /**
     * Created in init with the pending-reservations filter; secondSubtab and thirdSubtab use the
     * active and historical filters.
     */
    val firstSubtab: ReservationsTabViewModel;
    val secondSubtab: ReservationsTabViewModel;
    val thirdSubtab: ReservationsTabViewModel;
    val subtabs: List<ReservationsTabViewModel>;
    /**
     * Kept in the same order as subtabs; the badge sum and the combined state both read the
     * current values of these.
     */
    val subtabStates: List<LiveData<ListViewModelState>>;
    /**
     * Starts as NoNavigation, and onSubtabNavigationHandled resets it to that value; each change
     * re-runs the combined screen state.
     */
    val navigation: MutableLiveData<SubtabNavigation>;
    val badgeCount: MediatorLiveData<Int>;
    val screenState: MediatorLiveData<ScreenState>;
    val events: SingleLiveEvent<Any> = SingleLiveEvent();

    abstract class ScreenState {
        object LoadingScreenState: ScreenState();

        /**
         * subtabStates holds three entries, or two when the first subtab is empty, because that
         * subtab is then left out.
         */
        data class TabbedScreenState(
            val subtabStates: List<ListViewModelState>,
            val pendingAction: SubtabNavigation,
        ): ScreenState();

        /**
         * The combiner always binds retry to retryClicked, which reloads every subtab.
         */
        data class ErrorScreenState(
            val error: String,
            val retry: () -> Unit
        ): ScreenState()
    }

    init {
        this.firstSubtab = ReservationsTabViewModel(
            userRepository,
            listingRepository,
            reservationRepository,
            this.sessionManager,
            store,
            resources,
            this@TabbedViewModel.logger,
            TabState.TabFilter.ReservationFilter.PendingReservationsFilter.INSTANCE,
            urlHelper,
            getOrCreateConversationUseCase
        ) {
            // Refreshes every subtab, not only the one that invoked the callback.
            this.refreshAllTabs()
        };
        this.secondSubtab = ReservationsTabViewModel(
            userRepository,
            listingRepository,
            reservationRepository,
            this.sessionManager,
            store,
            resources,
            this@TabbedViewModel.logger,
            TabState.TabFilter.ReservationFilter.ActiveReservationsFilter.INSTANCE,
            urlHelper,
            getOrCreateConversationUseCase
        ) {
            this.refreshAllTabs()
        };
        this.thirdSubtab = ReservationsTabViewModel(
            userRepository,
            listingRepository,
            reservationRepository,
            this.sessionManager,
            store,
            resources,
            this@TabbedViewModel.logger,
            TabState.TabFilter.ReservationFilter.HistoricalReservationsFilter.INSTANCE,
            urlHelper,
            getOrCreateConversationUseCase
        ) {
            this.refreshAllTabs()
        };

        this.subtabs = listOf(this.firstSubtab, this.secondSubtab, this.thirdSubtab);
        this.subtabStates = this.subtabs.map { it.screenState };
        this.navigation = MutableLiveData<SubtabNavigation>(SubtabNavigation.NoNavigation);

        // Badge shows the summed attention bubble count of all loaded subtabs
        val badgeCountOutput = MediatorLiveData<Int>()
        // Every subtab state is a source, so any change re-sums all three values rather than only
        // the one that changed.
        for (screenState in this.subtabStates) {
            badgeCountOutput.addSource(screenState, Observer<ListViewModelState?> {
                // Writes through this.badgeCount, which is assigned below; MediatorLiveData only
                // observes its sources while it has active observers, so the field is set before
                // this runs.
                this.badgeCount.setValue(
                    this.subtabStates.map<LiveData<ListViewModelState>, ListViewModelState?>({ it.value }).fold<ListViewModelState?, Int>(0) {
                        acc,
                        elt ->
                        acc + when (elt) {
                            is LoadedListViewModelState -> elt.attentionBubbleCount
                            else -> 0
                        }
                    }
                )
            })
        }
        this.badgeCount = badgeCountOutput

        // Combines the three subtab states and the pending navigation into one screen state
        val combinedUserState = MediatorLiveData<ScreenState>();
        // The navigation LiveData is a source too, so a new pending navigation republishes the
        // screen state even when no subtab changed.
        for (src in listOf<LiveData<*>>(*this.subtabStates.toTypedArray(), this.navigation)) {
            combinedUserState.addSource(src, Observer<Any?> {
                val stateA = this.firstSubtab.screenState.value
                val stateB = this.secondSubtab.screenState.value
                val stateC = this.thirdSubtab.screenState.value
                combinedUserState.setValue(
                    if (stateA == null || stateB == null || stateC == null) {
                        ScreenState.LoadingScreenState
                    } else if (stateA is LoadingListViewModelState
                        && stateB is LoadingListViewModelState
                        && stateC is LoadingListViewModelState) {
                        ScreenState.LoadingScreenState
                    } else if (stateA is EmptyListViewModelState) {
                        // An empty first subtab is dropped; for example, Empty, Loaded, Loading
                        // yields a TabbedScreenState holding only the second and third states.
                        ScreenState.TabbedScreenState(listOf(stateB, stateC), this.navigation.value?: SubtabNavigation.NoNavigation)
                    } else if (stateA is LoadedListViewModelState) {
                        // When the first subtab is loaded, the other two are shown whatever their
                        // state, including error.
                        ScreenState.TabbedScreenState(listOf(stateA, stateB, stateC), this.navigation.value?: SubtabNavigation.NoNavigation)
                    } else if (stateA is ErrorListViewModelState) {
                        // Errors are checked in subtab order, so the first error message found is
                        // the one shown.
                        ScreenState.ErrorScreenState(stateA.errorMessage, this::retryClicked)
                    } else if (stateB is ErrorListViewModelState) {
                        ScreenState.ErrorScreenState(stateB.errorMessage, this::retryClicked)
                    } else if (stateC is ErrorListViewModelState) {
                        ScreenState.ErrorScreenState(stateC.errorMessage, this::retryClicked)
                    } else {
                        // Reached when the first subtab is still loading and neither of the others
                        // is an error; for example, Loading, Loaded, Loading.
                        ScreenState.LoadingScreenState
                    }
                )
            })
        }
        this.screenState = combinedUserState

        // Starts the initial load of every subtab.
        this.retryClicked()
        this.retryClicked()
    }

    /**
     * Used as the callback of each subtab; it passes only true to refreshReservations, unlike
     * retryClicked.
     */
    private fun refreshAllTabs() = this.subtabs.forEach { it.refreshReservations(true) }

    fun retryClicked() = this.subtabs.forEach { it.refreshReservations(true, false) }

    fun onSubtabNavigationHandled() {
        // The UI calls this after acting on a SwitchToSubtab, so the same navigation is not
        // carried into the next combined state.
        this.navigation.value = SubtabNavigation.NoNavigation
    }

    abstract class SubtabNavigation {
        /**
         * Names the reservation filter of the subtab to switch to.
         */
        data class SwitchToSubtab(val subtab: TabState.TabFilter.ReservationFilter): SubtabNavigation()

        object NoNavigation: SubtabNavigation();
    }
}
